// Stand-in for Minecraft's net.minecraft.data.loot.LootTableProvider: builds the loot tables of its generators and writes each as JSON.
package net.minecraft.data.loot;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.datafixers.util.Pair;

import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.LootTables;
import net.minecraft.world.level.storage.loot.ValidationContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider
{
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
	private final DataGenerator generator;

	public LootTableProvider(DataGenerator generator)
	{
		this.generator = generator;
	}

	@Override
	public void m_6865_(HashCache cache) throws IOException
	{
		Path output = this.generator.m_123916_();
		Map<ResourceLocation, LootTable> tables = new HashMap<>();
		this.getTables().forEach(generator -> generator.getFirst().get().accept((id, table) ->
		{
			if (tables.put(id, table.m_79165_(generator.getSecond()).m_79167_()) != null)
				throw new IllegalStateException("Duplicate loot table " + id);
		}));
		this.validate(tables, new ValidationContext());
		for (Map.Entry<ResourceLocation, LootTable> table : tables.entrySet())
			DataProvider.m_123920_(GSON, cache, LootTables.m_79200_(table.getValue()), output.resolve("data/" + table.getKey().m_135827_() + "/loot_tables/" + table.getKey().m_135815_() + ".json"));
	}

	/**
	 * This stub returns no generators, while the game's provider returns its vanilla block,
	 * entity, chest and other loot generators.
	 */
	protected List<Pair<Supplier<Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>>, LootContextParamSet>> getTables()
	{
		return List.of();
	}

	/**
	 * The body is empty here, so no table is checked, whereas Forge's provider validates each
	 * table and the run fails on problems.
	 */
	protected void validate(Map<ResourceLocation, LootTable> map, ValidationContext context)
	{
	}

	@Override
	public String m_6055_()
	{
		return "LootTables";
	}
}
