/*
 * Fills the ComposterBlock table f_51914_ with a chance for each listed block and item. There are
 * three tiers: 0.3, 0.5 and 0.65. init is the only public entry, and each tier's varargs go
 * through a loop that calls the single-item register once per entry.
 */
package com.zalrovia.blue_skies.blocks.util;

import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.ComposterBlock;

public class Composting
{
	/**
	 * The registry fields are read when this runs, so it has to be called after SkiesBlocks and
	 * SkiesItems hold their objects; a null entry would throw NullPointerException at
	 * item.m_5456_().
	 */
	public static void init()
	{
		// Blocks and items can share one call because both are passed as ItemLike, so the
		// block/item comments only mark groups and change nothing.
		register(0.3F, SkiesBlocks.bluebright_leaves, SkiesBlocks.starlit_leaves, SkiesBlocks.frostbright_leaves, SkiesBlocks.lunar_leaves, SkiesBlocks.dusk_leaves, SkiesBlocks.maple_leaves, SkiesBlocks.cherry_leaves, SkiesBlocks.crescent_fruit_leaves	// block
				, SkiesBlocks.bluebright_sapling, SkiesBlocks.starlit_sapling, SkiesBlocks.frostbright_sapling, SkiesBlocks.lunar_sapling, SkiesBlocks.dusk_sapling, SkiesBlocks.maple_sapling, SkiesBlocks.cherry_sapling, SkiesBlocks.crescent_fruit_sapling							// block
				, SkiesBlocks.brewberry_bush, SkiesBlocks.turquoise_grass, SkiesBlocks.lunar_grass, SkiesBlocks.cherry_grass, SkiesBlocks.brittlebush																		// block
				, SkiesItems.brewberry, SkiesItems.black_brewberry, SkiesItems.pink_brewberry, SkiesItems.pine_fruit_seeds, SkiesItems.scalefruit_seeds, SkiesItems.winter_leaf_seeds, SkiesItems.fiery_bean_seeds						// item
				, SkiesBlocks.sea_moss_carpet, SkiesBlocks.sea_moss, SkiesBlocks.brumble, SkiesBlocks.brumble_vine_top);
		
		register(0.5F, SkiesBlocks.bluebright_vine, SkiesBlocks.starlit_vine, SkiesBlocks.frostbright_vine, SkiesBlocks.lunar_vine, SkiesBlocks.dusk_vine, SkiesBlocks.maple_vine	// block											
				, SkiesBlocks.tall_lunar_grass, SkiesBlocks.tall_turquoise_grass, SkiesBlocks.chillweed, SkiesBlocks.muckweed																					// block
				, SkiesBlocks.snowcap_pinhead, SkiesBlocks.snowcap_mushroom, SkiesBlocks.snowcap_mushroom_stem, SkiesBlocks.brumble_block);																		// block
		
		register(0.65F, SkiesBlocks.chilled_lily_pad, SkiesBlocks.moonlit_water_lily, SkiesBlocks.snowbloom, SkiesBlocks.camellia, SkiesBlocks.blush_blossom, SkiesBlocks.briskbloom, SkiesBlocks.polar_posy, SkiesBlocks.midday_bayhop																																														// block
				, SkiesBlocks.frose, SkiesBlocks.moonlit_bloom, SkiesBlocks.crystal_flower, SkiesBlocks.blaze_bud, SkiesBlocks.flare_floret, SkiesBlocks.nightcress, SkiesBlocks.lucentroot, SkiesBlocks.glimmer_reed, SkiesBlocks.snowcap_mushroom_block, SkiesBlocks.baneful_mushroom																																																		// block
				, SkiesItems.pine_fruit, SkiesItems.scalefruit, SkiesItems.winter_leaves, SkiesItems.fiery_beans, SkiesItems.solnut, SkiesItems.cryo_root, SkiesItems.crescent_fruit																						// item
				, SkiesBlocks.sea_moss_block);		// block
	}

	/**
	 * An empty argument list does nothing, and an entry listed twice is simply put again with the
	 * same chance.
	 */
	private static void register(float chance, ItemLike... items)
	{
		for (ItemLike item : items)
			register(chance, item);
	}

	private static void register(float chance, ItemLike item)
	{
		// Map put replaces any earlier value for the same key, so a later call wins: an entry in
		// both the 0.3F and the 0.65F call would end at 0.65F, because init runs the tiers in that
		// order.
		ComposterBlock.f_51914_.put(item.m_5456_(), chance);
	}
}
