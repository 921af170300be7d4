// Stand-in for Forge's net.minecraftforge.common.VillagerTradingManager: lets the mods change each profession's trades when a server starts.
package net.minecraftforge.common;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class VillagerTradingManager
{
	// The trades as they stood when the first server started, before any event changed them.
	private static final Map<VillagerProfession, Int2ObjectMap<VillagerTrades.ItemListing[]>> VANILLA_TRADES = new HashMap<>(VillagerTrades.f_35627_);

	/**
	 * For each registered profession, its trades of levels one to five are posted to the mods in
	 * lists, and what they leave becomes its trades.
	 */
	public static void loadTrades()
	{
		// Only profession trades are posted here; Forge also posts an event for the wandering
		// trader's trades.
		for (VillagerProfession profession : ForgeRegistries.PROFESSIONS)
		{
			Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
			for (int level = 1; level <= 5; level++)
				trades.put(level, new ArrayList<>());
			VANILLA_TRADES.getOrDefault(profession, new Int2ObjectOpenHashMap<>()).forEach((level, listings) -> trades.get((int) level).addAll(Arrays.asList(listings)));
			MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
			Int2ObjectMap<VillagerTrades.ItemListing[]> changed = new Int2ObjectOpenHashMap<>();
			trades.forEach((level, listings) -> changed.put((int) level, listings.toArray(new VillagerTrades.ItemListing[0])));
			VillagerTrades.f_35627_.put(profession, changed);
		}
	}
}
