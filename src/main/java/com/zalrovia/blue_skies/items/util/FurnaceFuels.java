/*
 * Gives furnace burn times for the mod's items. A static HashMap subclass fills itself in an
 * instance initializer and accepts blocks or items as keys through its ItemLike put overload.
 * getBurnTime checks that map first, then falls back to rules for wooden-tier tools and spears.
 */
package com.zalrovia.blue_skies.items.util;

import com.zalrovia.blue_skies.items.tools.weapons.SpearItem;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.ItemLike;

public class FurnaceFuels
{
	/**
	 * Values come from two bases, coalValue 1600 and horizoniteValue 1400, scaled per piece. For
	 * example: nugget 1400/10=140, block 14000, raw item (int)(1400*0.8)=1120, raw block 11200,
	 * chestplate 1400*8=11200.
	 */
	private static final Map<Item, Integer> itemBurnTimes = new HashMap<Item, Integer>()
	{
		private static final long serialVersionUID = 4106468353841L;

		{
			int coalValue = 1600;
			this.put(SkiesBlocks.snowcap_mushroom, coalValue);
			this.put(SkiesBlocks.blaze_bud, 200);

			int horizoniteValue = 1400;
			this.put(SkiesItems.horizonite_ingot, horizoniteValue);
			this.put(SkiesItems.horizonite_nugget, horizoniteValue / 10);
			this.put(SkiesBlocks.horizonite_block, horizoniteValue * 10);
			this.put(SkiesItems.raw_horizonite, (int) (horizoniteValue * 0.8));
			this.put(SkiesBlocks.raw_horizonite_block, (int) (horizoniteValue * 0.8 * 10));
			this.put(SkiesItems.horizonite_pickaxe, horizoniteValue * 3);
			this.put(SkiesItems.horizonite_axe, horizoniteValue * 3);
			this.put(SkiesItems.horizonite_shovel, horizoniteValue);
			this.put(SkiesItems.horizonite_hoe, horizoniteValue * 2);
			this.put(SkiesItems.horizonite_sword, horizoniteValue * 2);
			this.put(SkiesItems.horizonite_helmet, horizoniteValue * 5);
			this.put(SkiesItems.horizonite_chestplate, horizoniteValue * 8);
			this.put(SkiesItems.horizonite_leggings, horizoniteValue * 7);
			this.put(SkiesItems.horizonite_boots, horizoniteValue * 4);
			this.put(SkiesItems.ventium_lava_bucket, 20000);

			this.put(SkiesBlocks.sunstone_crystal, coalValue);
			this.put(SkiesBlocks.sunstone_block, coalValue * 10);

			this.putMultiple(100,
					SkiesItems.bluebright_stick,
					SkiesItems.starlit_stick,
					SkiesItems.frostbright_stick,
					SkiesItems.lunar_stick,
					SkiesItems.dusk_stick,
					SkiesItems.maple_stick,
					SkiesItems.cherry_stick);
			this.putMultiple(300,
					SkiesBlocks.bluebright_fence_gate,
					SkiesBlocks.starlit_fence_gate,
					SkiesBlocks.frostbright_fence_gate,
					SkiesBlocks.lunar_fence_gate,
					SkiesBlocks.dusk_fence_gate,
					SkiesBlocks.maple_fence_gate,
					SkiesBlocks.cherry_fence_gate,
					SkiesBlocks.bluebright_fence,
					SkiesBlocks.starlit_fence,
					SkiesBlocks.frostbright_fence,
					SkiesBlocks.lunar_fence,
					SkiesBlocks.dusk_fence,
					SkiesBlocks.maple_fence,
					SkiesBlocks.cherry_fence,
					SkiesBlocks.bluebright_ladder,
					SkiesBlocks.starlit_ladder,
					SkiesBlocks.frostbright_ladder,
					SkiesBlocks.lunar_ladder,
					SkiesBlocks.dusk_ladder,
					SkiesBlocks.maple_ladder,
					SkiesBlocks.cherry_ladder,
					SkiesBlocks.bluebright_crafting_table,
					SkiesBlocks.starlit_crafting_table,
					SkiesBlocks.frostbright_crafting_table,
					SkiesBlocks.lunar_crafting_table,
					SkiesBlocks.dusk_crafting_table,
					SkiesBlocks.maple_crafting_table,
					SkiesBlocks.cherry_crafting_table,
					SkiesBlocks.bluebright_bookshelf,
					SkiesBlocks.starlit_bookshelf,
					SkiesBlocks.frostbright_bookshelf,
					SkiesBlocks.lunar_bookshelf,
					SkiesBlocks.dusk_bookshelf,
					SkiesBlocks.maple_bookshelf,
					SkiesBlocks.cherry_bookshelf,
					SkiesBlocks.bluebright_chest,
					SkiesBlocks.starlit_chest,
					SkiesBlocks.frostbright_chest,
					SkiesBlocks.lunar_chest,
					SkiesBlocks.dusk_chest,
					SkiesBlocks.maple_chest,
					SkiesBlocks.cherry_chest);
		}

		// Every listed provider gets the same time through the ItemLike put.
		private void putMultiple(Integer time, ItemLike... providers)
		{
			for (ItemLike prov : providers)
				this.put(prov, time);
		}

		// An argument whose static type is Item goes to HashMap's own put. This overload takes any
		// other ItemLike and stores it under m_5456_, so the map stays keyed by Item.
		public Integer put(ItemLike key, Integer value)
		{
			return super.put(key.m_5456_(), value);
		}
	};

	/**
	 * An explicit map entry wins. Otherwise a TieredItem gets 200 only for SkiesItemTier.WOOD,
	 * SkiesItemTier.CHERRY or Tiers.WOOD, and the else-if means a TieredItem is never checked as a
	 * spear. A SpearItem gets twice its stick's entry, e.g. 2*100=200. Anything else returns -1,
	 * including a spear whose stick has no entry.
	 */
	public static int getBurnTime(Item item)
	{
		Integer burnTime = itemBurnTimes.get(item);

		if (burnTime != null)
		{
			return burnTime;
		}

		if (item instanceof TieredItem)
		{
			Tier tier = ((TieredItem) item).m_43314_();

			if (tier == SkiesItemTier.WOOD || tier == SkiesItemTier.CHERRY || tier == Tiers.WOOD)
			{
				return 200;
			}
		}
		else if (item instanceof SpearItem)
		{
			final SpearItem spear = (SpearItem) item;

			Integer spearBurnTime = itemBurnTimes.get(spear.getStick());

			if (spearBurnTime != null)
			{
				return spearBurnTime * 2;
			}
		}

		return -1;
	}
}
