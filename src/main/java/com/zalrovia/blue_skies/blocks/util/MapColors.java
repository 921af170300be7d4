/*
 * Assigns map colors to the mod's blocks at startup. init walks the blocks held in SkiesBlocks,
 * grouped by family, and passes each block with a MaterialColor constant to register. register
 * makes the block's properties return that constant for any state, then writes the same constant
 * into each state the block already holds. init must run after the SkiesBlocks fields are set,
 * since a null block throws a NullPointerException inside register. Apart from that, the calls are
 * independent, and a block registered twice keeps the later color.
 */
package com.zalrovia.blue_skies.blocks.util;

import com.zalrovia.blue_skies.registries.SkiesBlocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.MaterialColor;

public class MapColors
{
	/**
	 * Holds no state of its own: each call writes straight into the blocks, so calling init again
	 * repeats the same writes with the same result.
	 */
	public static void init()
	{
		// The grass, plants and flowers of the turquoise set share this local, so one edit
		// recolors all of them.
		MaterialColor turquoiseFoliage = MaterialColor.f_76415_;
		MapColors.register(SkiesBlocks.tall_turquoise_grass, turquoiseFoliage);
		MapColors.register(SkiesBlocks.turquoise_grass, turquoiseFoliage);
		MapColors.register(SkiesBlocks.turquoise_grass_block, turquoiseFoliage);
		MapColors.register(SkiesBlocks.chillweed, turquoiseFoliage);
		MapColors.register(SkiesBlocks.brittlebush, turquoiseFoliage);
		// This is the same constant as turquoiseFoliage, but it is written out directly, so
		// editing the local alone leaves both dirt blocks unchanged.
		MapColors.register(SkiesBlocks.turquoise_dirt, MaterialColor.f_76415_);
		MapColors.register(SkiesBlocks.coarse_turquoise_dirt, MaterialColor.f_76415_);
		MapColors.register(SkiesBlocks.brewberry_bush, MaterialColor.f_76386_);
		MapColors.register(SkiesBlocks.briskbloom, turquoiseFoliage);
		MapColors.register(SkiesBlocks.snowcap_mushroom_block, MaterialColor.f_76375_);
		MapColors.register(SkiesBlocks.snowcap_mushroom_stem, MaterialColor.f_76412_);
		MapColors.register(SkiesBlocks.polar_posy, turquoiseFoliage);
		MapColors.register(SkiesBlocks.frose, turquoiseFoliage);
		MapColors.register(SkiesBlocks.camellia, turquoiseFoliage);
		MapColors.register(SkiesBlocks.snowbloom, turquoiseFoliage);

		// lunarFoliage and the lunar local further down hold the same constant,
		// MaterialColor.f_76422_, but they are separate variables, so each must be edited on its
		// own.
		MaterialColor lunarFoliage = MaterialColor.f_76422_;
		MapColors.register(SkiesBlocks.tall_lunar_grass, lunarFoliage);
		MapColors.register(SkiesBlocks.lunar_grass, lunarFoliage);
		MapColors.register(SkiesBlocks.lunar_grass_block, lunarFoliage);
		MapColors.register(SkiesBlocks.muckweed, lunarFoliage);
		// lucentroot takes the same constant as glowingN below, not the lunar foliage color.
		MapColors.register(SkiesBlocks.lucentroot, MaterialColor.f_76416_);
		MapColors.register(SkiesBlocks.lunar_dirt, MaterialColor.f_76419_);
		MapColors.register(SkiesBlocks.coarse_lunar_dirt, MaterialColor.f_76419_);
		MapColors.register(SkiesBlocks.crystallized_grass, lunarFoliage);
		MapColors.register(SkiesBlocks.moonlit_bloom, lunarFoliage);
		MapColors.register(SkiesBlocks.nightcress, lunarFoliage);
		MapColors.register(SkiesBlocks.crystal_flower, lunarFoliage);
		MapColors.register(SkiesBlocks.flare_floret, lunarFoliage);
		MapColors.register(SkiesBlocks.blaze_bud, lunarFoliage);

		// The cherry grass blocks of both the turquoise and lunar sets share one constant,
		// independent of the foliage locals above.
		MapColors.register(SkiesBlocks.cherry_grass, MaterialColor.f_76418_);
		MapColors.register(SkiesBlocks.turquoise_cherry_grass_block, MaterialColor.f_76418_);
		MapColors.register(SkiesBlocks.lunar_cherry_grass_block, MaterialColor.f_76418_);
		MapColors.register(SkiesBlocks.blush_blossom, MaterialColor.f_76418_);

		// Leaves take per-tree constants. Lunar and crescent fruit leaves share
		// MaterialColor.f_76382_, which the poison stone set and the lunar log also use below.
		MapColors.register(SkiesBlocks.bluebright_leaves, MaterialColor.f_76361_);
		MapColors.register(SkiesBlocks.starlit_leaves, MaterialColor.f_76403_);
		MapColors.register(SkiesBlocks.frostbright_leaves, MaterialColor.f_76406_);
		MapColors.register(SkiesBlocks.lunar_leaves, MaterialColor.f_76382_);
		MapColors.register(SkiesBlocks.dusk_leaves, MaterialColor.f_76418_);
		MapColors.register(SkiesBlocks.maple_leaves, MaterialColor.f_76373_);
		MapColors.register(SkiesBlocks.cherry_leaves, MaterialColor.f_76378_);
		MapColors.register(SkiesBlocks.crescent_fruit_leaves, MaterialColor.f_76382_);

		MapColors.register(SkiesBlocks.turquoise_stone, MaterialColor.f_76375_);
		MapColors.register(SkiesBlocks.turquoise_cobblestone, MaterialColor.f_76375_);
		MapColors.register(SkiesBlocks.turquoise_stonebrick, MaterialColor.f_76375_);

		MapColors.register(SkiesBlocks.lunar_stone, MaterialColor.f_76388_);
		MapColors.register(SkiesBlocks.lunar_cobblestone, MaterialColor.f_76388_);
		MapColors.register(SkiesBlocks.lunar_stonebrick, MaterialColor.f_76388_);

		// Each sand and its sandstone share a constant: midnight sand matches lunar dirt, and
		// crystal sand matches the snowcap mushroom stem.
		MapColors.register(SkiesBlocks.midnight_sand, MaterialColor.f_76419_);
		MapColors.register(SkiesBlocks.midnight_sandstone, MaterialColor.f_76419_);
		MapColors.register(SkiesBlocks.crystal_sand, MaterialColor.f_76412_);
		MapColors.register(SkiesBlocks.crystal_sandstone, MaterialColor.f_76412_);

		// Nature stone forms and their glowing versions each use one local, so either group is
		// recolored with a single edit; glowingN equals the lucentroot constant.
		MaterialColor nature = MaterialColor.f_76393_;
		MaterialColor glowingN = MaterialColor.f_76416_;
		MapColors.register(SkiesBlocks.nature_stone, nature);
		MapColors.register(SkiesBlocks.nature_stonebrick, nature);
		MapColors.register(SkiesBlocks.nature_stone_slab, nature);
		MapColors.register(SkiesBlocks.nature_stonebrick_slab, nature);
		MapColors.register(SkiesBlocks.nature_stone_stairs, nature);
		MapColors.register(SkiesBlocks.nature_stonebrick_stairs, nature);
		MapColors.register(SkiesBlocks.glowing_nature_stone, glowingN);
		MapColors.register(SkiesBlocks.glowing_nature_stonebrick, glowingN);
		MapColors.register(SkiesBlocks.glowing_nature_stone_stairs, glowingN);
		MapColors.register(SkiesBlocks.glowing_nature_stonebrick_stairs, glowingN);
		MapColors.register(SkiesBlocks.glowing_nature_stone_slab, glowingN);
		MapColors.register(SkiesBlocks.glowing_nature_stonebrick_slab, glowingN);

		MaterialColor poison = MaterialColor.f_76382_;
		// glowingP is the same constant as the cherry grass blocks and dusk leaves.
		MaterialColor glowingP = MaterialColor.f_76418_;
		MapColors.register(SkiesBlocks.poison_stone, poison);
		MapColors.register(SkiesBlocks.poison_stonebrick, poison);
		MapColors.register(SkiesBlocks.poison_stone_slab, poison);
		MapColors.register(SkiesBlocks.poison_stonebrick_slab, poison);
		MapColors.register(SkiesBlocks.poison_stone_stairs, poison);
		MapColors.register(SkiesBlocks.poison_stonebrick_stairs, poison);
		MapColors.register(SkiesBlocks.glowing_poison_stone, glowingP);
		MapColors.register(SkiesBlocks.glowing_poison_stone_stairs, glowingP);
		MapColors.register(SkiesBlocks.glowing_poison_stone_slab, glowingP);

		// Logs and wood carry their own bark constant. The stripped forms and every crafted block
		// of the set use the bluebright local, which equals the bluebright leaves color.
		MaterialColor bluebright = MaterialColor.f_76361_;
		MapColors.register(SkiesBlocks.bluebright_log, MaterialColor.f_76383_);
		MapColors.register(SkiesBlocks.bluebright_wood, MaterialColor.f_76383_);
		MapColors.register(SkiesBlocks.stripped_bluebright_log, bluebright);
		MapColors.register(SkiesBlocks.stripped_bluebright_wood, bluebright);
		MapColors.register(SkiesBlocks.bluebright_planks, bluebright);
		MapColors.register(SkiesBlocks.bluebright_slab, bluebright);
		MapColors.register(SkiesBlocks.bluebright_stairs, bluebright);
		MapColors.register(SkiesBlocks.bluebright_fence, bluebright);
		MapColors.register(SkiesBlocks.bluebright_fence_gate, bluebright);
		MapColors.register(SkiesBlocks.bluebright_bookshelf, bluebright);
		MapColors.register(SkiesBlocks.bluebright_door, bluebright);
		MapColors.register(SkiesBlocks.bluebright_trapdoor, bluebright);
		MapColors.register(SkiesBlocks.bluebright_ladder, bluebright);

		// Here the log and wood name the same constant as the local, so starlit bark and planks
		// show the same color, unlike the bluebright, lunar, dusk and maple sets.
		MaterialColor starlit = MaterialColor.f_76407_;
		MapColors.register(SkiesBlocks.starlit_log, MaterialColor.f_76407_);
		MapColors.register(SkiesBlocks.starlit_wood, MaterialColor.f_76407_);
		MapColors.register(SkiesBlocks.stripped_starlit_log, starlit);
		MapColors.register(SkiesBlocks.stripped_starlit_wood, starlit);
		MapColors.register(SkiesBlocks.starlit_planks, starlit);
		MapColors.register(SkiesBlocks.starlit_slab, starlit);
		MapColors.register(SkiesBlocks.starlit_stairs, starlit);
		MapColors.register(SkiesBlocks.starlit_fence, starlit);
		MapColors.register(SkiesBlocks.starlit_fence_gate, starlit);
		MapColors.register(SkiesBlocks.starlit_bookshelf, starlit);
		MapColors.register(SkiesBlocks.starlit_door, starlit);
		MapColors.register(SkiesBlocks.starlit_trapdoor, starlit);
		MapColors.register(SkiesBlocks.starlit_ladder, starlit);

		// Every frostbright block, logs included, uses this one local, and the maple log and wood
		// below reuse the same constant for their bark.
		MaterialColor frostbright = MaterialColor.f_76362_;
		MapColors.register(SkiesBlocks.frostbright_log, frostbright);
		MapColors.register(SkiesBlocks.frostbright_wood, frostbright);
		MapColors.register(SkiesBlocks.stripped_frostbright_log, frostbright);
		MapColors.register(SkiesBlocks.stripped_frostbright_wood, frostbright);
		MapColors.register(SkiesBlocks.frostbright_planks, frostbright);
		MapColors.register(SkiesBlocks.frostbright_slab, frostbright);
		MapColors.register(SkiesBlocks.frostbright_stairs, frostbright);
		MapColors.register(SkiesBlocks.frostbright_fence, frostbright);
		MapColors.register(SkiesBlocks.frostbright_fence_gate, frostbright);
		MapColors.register(SkiesBlocks.frostbright_bookshelf, frostbright);
		MapColors.register(SkiesBlocks.frostbright_door, frostbright);
		MapColors.register(SkiesBlocks.frostbright_trapdoor, frostbright);
		MapColors.register(SkiesBlocks.frostbright_ladder, frostbright);

		// lunar holds the same constant as lunarFoliage, so lunar planks match lunar grass on the
		// map.
		MaterialColor lunar = MaterialColor.f_76422_;
		MapColors.register(SkiesBlocks.lunar_log, MaterialColor.f_76382_);
		MapColors.register(SkiesBlocks.lunar_wood, MaterialColor.f_76382_);
		MapColors.register(SkiesBlocks.stripped_lunar_log, lunar);
		MapColors.register(SkiesBlocks.stripped_lunar_wood, lunar);
		MapColors.register(SkiesBlocks.lunar_planks, lunar);
		MapColors.register(SkiesBlocks.lunar_slab, lunar);
		MapColors.register(SkiesBlocks.lunar_stairs, lunar);
		MapColors.register(SkiesBlocks.lunar_fence, lunar);
		MapColors.register(SkiesBlocks.lunar_fence_gate, lunar);
		MapColors.register(SkiesBlocks.lunar_bookshelf, lunar);
		MapColors.register(SkiesBlocks.lunar_door, lunar);
		MapColors.register(SkiesBlocks.lunar_trapdoor, lunar);
		MapColors.register(SkiesBlocks.lunar_ladder, lunar);

		MapColors.register(SkiesBlocks.dusk_log, MaterialColor.f_76378_);
		MapColors.register(SkiesBlocks.dusk_wood, MaterialColor.f_76378_);
		// The dusk stripped and crafted blocks reuse the lunar local, so changing lunar recolors
		// them too.
		MapColors.register(SkiesBlocks.stripped_dusk_log, lunar);
		MapColors.register(SkiesBlocks.stripped_dusk_wood, lunar);
		MapColors.register(SkiesBlocks.dusk_planks, lunar);
		MapColors.register(SkiesBlocks.dusk_slab, lunar);
		MapColors.register(SkiesBlocks.dusk_stairs, lunar);
		MapColors.register(SkiesBlocks.dusk_fence, lunar);
		MapColors.register(SkiesBlocks.dusk_fence_gate, lunar);
		MapColors.register(SkiesBlocks.dusk_bookshelf, lunar);
		MapColors.register(SkiesBlocks.dusk_door, lunar);
		MapColors.register(SkiesBlocks.dusk_trapdoor, lunar);
		MapColors.register(SkiesBlocks.dusk_ladder, lunar);

		// The maple local equals the maple leaves constant, while the maple bark takes the
		// frostbright constant.
		MaterialColor maple = MaterialColor.f_76373_;
		MapColors.register(SkiesBlocks.maple_log, MaterialColor.f_76362_);
		MapColors.register(SkiesBlocks.maple_wood, MaterialColor.f_76362_);
		MapColors.register(SkiesBlocks.stripped_maple_log, maple);
		MapColors.register(SkiesBlocks.stripped_maple_wood, maple);
		MapColors.register(SkiesBlocks.maple_planks, maple);
		MapColors.register(SkiesBlocks.maple_slab, maple);
		MapColors.register(SkiesBlocks.maple_stairs, maple);
		MapColors.register(SkiesBlocks.maple_fence, maple);
		MapColors.register(SkiesBlocks.maple_fence_gate, maple);
		MapColors.register(SkiesBlocks.maple_bookshelf, maple);
		MapColors.register(SkiesBlocks.maple_door, maple);
		MapColors.register(SkiesBlocks.maple_trapdoor, maple);
		MapColors.register(SkiesBlocks.maple_ladder, maple);

	}

	// Overrides the map color on the block's properties and on every already built state
	private static void register(Block block, MaterialColor color)
	{
		// The lambda ignores its state argument, so every state maps to this one color whatever
		// its properties. This covers anything that consults the function after this call.
		block.f_60439_.f_60883_ = (state) -> color;
		// Built states keep their own copy of the color in a field, so replacing the function
		// alone would not change them; each one is overwritten here.
		block.m_49965_().m_61056_().forEach((state) -> state.f_60598_ = color);
	}
}
