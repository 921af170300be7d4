/*
 * Records, in EMISSIVES, the set of render types each listed block is drawn in, and marks each
 * such block through a predicate that returns true everywhere. initBlocks sorts blocks into three
 * groups, with solid, transparent and none each picking a fixed combination of render types before
 * calling register.
 */
package com.zalrovia.blue_skies.registries;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;

public class SkiesEmissives
{
	/**
	 * A plain HashMap keyed by block, which the listed blocks must already exist to fill.
	 */
	public static final Map<Block, Set<RenderType>> EMISSIVES = Maps.newHashMap();

	public static void initBlocks()
	{
		solid(SkiesBlocks.everbright_moonstone_ore);
		solid(SkiesBlocks.everdawn_moonstone_ore);
		solid(SkiesBlocks.glowing_poison_stone);
		solid(SkiesBlocks.glowing_poison_stone_slab);
		solid(SkiesBlocks.glowing_poison_stone_stairs);
		solid(SkiesBlocks.cinderstone);
		solid(SkiesBlocks.cinderstone_slab);
		solid(SkiesBlocks.cinderstone_stairs);
		solid(SkiesBlocks.cinderstone_wall);
		transparent(SkiesBlocks.nightcress);
		transparent(SkiesBlocks.potted_nightcress);
		transparent(SkiesBlocks.lucentroot);
		transparent(SkiesBlocks.potted_lucentroot);
		transparent(SkiesBlocks.glimmer_reed);
		transparent(SkiesBlocks.warding_pearl);
		transparent(SkiesBlocks.wall_warding_pearl);
		none(SkiesBlocks.polished_cinderstone);
		none(SkiesBlocks.polished_cinderstone_slab);
		none(SkiesBlocks.polished_cinderstone_stairs);
		none(SkiesBlocks.polished_cinderstone_wall);
	}

	private static <B extends Block> void solid(B block)
	{
		// solid and transparent share m_110463_ and differ only in the second type, m_110451_
		// against m_110457_, while none passes m_110451_ alone.
		register(block, RenderType.m_110463_(), RenderType.m_110451_());
	}

	private static <B extends Block> void transparent(B block)
	{
		register(block, RenderType.m_110463_(), RenderType.m_110457_());
	}

	private static <B extends Block> void none(B block)
	{
		register(block, RenderType.m_110451_());
	}

	/**
	 * Set.of throws if the types contain a duplicate or a null, and registering the same block
	 * twice replaces its earlier set in the map.
	 */
	public static <B extends Block> void register(B block, RenderType... types)
	{
		// The lambda ignores its state, world and position arguments and returns true for every
		// one of them.
		block.f_60439_.m_60991_((state, world, pos) -> true);
		EMISSIVES.put(block, Set.of(types));
	}
}
