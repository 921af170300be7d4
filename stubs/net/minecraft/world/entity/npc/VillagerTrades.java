// Stand-in for Minecraft's net.minecraft.world.entity.npc.VillagerTrades: the trades of each profession by level.
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

public class VillagerTrades
{
	/**
	 * Empty here, unlike the game's, which holds each trading profession's trades.
	 */
	public static final Map<VillagerProfession, Int2ObjectMap<VillagerTrades.ItemListing[]>> f_35627_ = new HashMap<>();

	public interface ItemListing
	{
		@Nullable
		MerchantOffer m_5670_(Entity trader, Random random);
	}
}
