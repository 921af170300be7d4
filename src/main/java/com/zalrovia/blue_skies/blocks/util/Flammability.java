/*
 * Sets fire values for the mod's wooden shapes, logs, leaves, vines and some plants through the
 * fire block's m_53444_. init makes one setList call per block family with a shared pair of
 * numbers, and setList applies that pair to each block it gets. Sawn shapes get 5 and 20, logs and
 * wood 5 and 5, leaves 30 and 60, vines 15 and 100, and the listed plants 60 and 100.
 */
package com.zalrovia.blue_skies.blocks.util;

import com.zalrovia.blue_skies.registries.SkiesBlocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;

public class Flammability
{
	/**
	 * Each wood shape has its own call listing every wood type, so a new wood type needs adding to
	 * each of these lines to burn like the others.
	 */
	public static void init()
	{
		setList(5, 20, SkiesBlocks.bluebright_planks, SkiesBlocks.starlit_planks, SkiesBlocks.frostbright_planks, SkiesBlocks.lunar_planks, SkiesBlocks.dusk_planks, SkiesBlocks.maple_planks, SkiesBlocks.cherry_planks);
		setList(5, 20, SkiesBlocks.bluebright_slab, SkiesBlocks.starlit_slab, SkiesBlocks.frostbright_slab, SkiesBlocks.lunar_slab, SkiesBlocks.dusk_slab, SkiesBlocks.maple_slab, SkiesBlocks.cherry_slab);
		setList(5, 20, SkiesBlocks.bluebright_stairs, SkiesBlocks.starlit_stairs, SkiesBlocks.frostbright_stairs, SkiesBlocks.lunar_stairs, SkiesBlocks.dusk_stairs, SkiesBlocks.maple_stairs, SkiesBlocks.cherry_stairs);
		setList(5, 20, SkiesBlocks.bluebright_fence, SkiesBlocks.starlit_fence, SkiesBlocks.frostbright_fence, SkiesBlocks.lunar_fence, SkiesBlocks.dusk_fence, SkiesBlocks.maple_fence, SkiesBlocks.cherry_fence);
		setList(5, 20, SkiesBlocks.bluebright_fence_gate, SkiesBlocks.starlit_fence_gate, SkiesBlocks.frostbright_fence_gate, SkiesBlocks.lunar_fence_gate, SkiesBlocks.dusk_fence_gate, SkiesBlocks.maple_fence_gate, SkiesBlocks.cherry_fence_gate);
		// Logs and wood, stripped or not, use 5 for both values, lower than the 20 second value
		// given to planks, slabs, stairs, fences and gates.
		setList(5, 5, SkiesBlocks.bluebright_log, SkiesBlocks.starlit_log, SkiesBlocks.frostbright_log, SkiesBlocks.lunar_log, SkiesBlocks.dusk_log, SkiesBlocks.maple_log, SkiesBlocks.cherry_log);
		setList(5, 5, SkiesBlocks.bluebright_wood, SkiesBlocks.starlit_wood, SkiesBlocks.frostbright_wood, SkiesBlocks.lunar_wood, SkiesBlocks.dusk_wood, SkiesBlocks.maple_wood, SkiesBlocks.cherry_wood);
		setList(5, 5, SkiesBlocks.stripped_bluebright_log, SkiesBlocks.stripped_starlit_log, SkiesBlocks.stripped_frostbright_log, SkiesBlocks.stripped_lunar_log, SkiesBlocks.stripped_dusk_log, SkiesBlocks.stripped_maple_log, SkiesBlocks.stripped_cherry_log);
		setList(5, 5, SkiesBlocks.stripped_bluebright_wood, SkiesBlocks.stripped_starlit_wood, SkiesBlocks.stripped_frostbright_wood, SkiesBlocks.stripped_lunar_wood, SkiesBlocks.stripped_dusk_wood, SkiesBlocks.stripped_maple_wood, SkiesBlocks.stripped_cherry_wood);
		setList(30, 60, SkiesBlocks.bluebright_leaves, SkiesBlocks.starlit_leaves, SkiesBlocks.frostbright_leaves, SkiesBlocks.lunar_leaves, SkiesBlocks.dusk_leaves, SkiesBlocks.maple_leaves, SkiesBlocks.cherry_leaves, SkiesBlocks.crescent_fruit_leaves);
		setList(15, 100, SkiesBlocks.bluebright_vine, SkiesBlocks.starlit_vine, SkiesBlocks.frostbright_vine, SkiesBlocks.lunar_vine, SkiesBlocks.dusk_vine, SkiesBlocks.maple_vine);
		setList(60, 100, SkiesBlocks.brewberry_bush, SkiesBlocks.turquoise_grass, SkiesBlocks.lunar_grass, SkiesBlocks.snowbloom, SkiesBlocks.camellia, SkiesBlocks.moonlit_bloom, SkiesBlocks.crystal_flower, SkiesBlocks.blaze_bud);
	}

	/**
	 * Arguments reach m_53444_ in the order block, encouragement, flammability. Both numbers are
	 * int, so swapping them at a call site would compile and silently give each block the other
	 * value.
	 */
	private static void setList(int encouragement, int flammability, Block... blocks)
	{
		for (Block b : blocks)
		{
			// Blocks.f_50083_ is cast to FireBlock to reach m_53444_; the lookup repeats for every
			// block but yields the same object each time.
			FireBlock fireblock = ((FireBlock) Blocks.f_50083_);
			fireblock.m_53444_(b, encouragement, flammability);
		}
	}
}
