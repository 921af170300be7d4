/*
 * Adds the mod's logs and soils to the axe-stripping and hoe-tilling tables. init calls
 * axeStripping for each log or wood with its stripped form, and hoeTilling for each grass block or
 * dirt with the block it turns into. Both helpers write into static maps on AxeItem and HoeItem.
 * init therefore has to run after the SkiesBlocks fields are set and before those maps are read. A
 * later entry with the same key replaces the earlier one.
 */
package com.zalrovia.blue_skies.blocks.util;

import com.google.common.collect.Maps;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.mojang.datafixers.util.Pair;

import java.util.function.Predicate;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;

public class ToolCompat
{
	public static void init()
	{
		ToolCompat.axeStripping(SkiesBlocks.bluebright_log, SkiesBlocks.stripped_bluebright_log);
		ToolCompat.axeStripping(SkiesBlocks.bluebright_wood, SkiesBlocks.stripped_bluebright_wood);

		ToolCompat.axeStripping(SkiesBlocks.starlit_log, SkiesBlocks.stripped_starlit_log);
		ToolCompat.axeStripping(SkiesBlocks.starlit_wood, SkiesBlocks.stripped_starlit_wood);

		ToolCompat.axeStripping(SkiesBlocks.frostbright_log, SkiesBlocks.stripped_frostbright_log);
		ToolCompat.axeStripping(SkiesBlocks.frostbright_wood, SkiesBlocks.stripped_frostbright_wood);

		ToolCompat.axeStripping(SkiesBlocks.lunar_log, SkiesBlocks.stripped_lunar_log);
		ToolCompat.axeStripping(SkiesBlocks.lunar_wood, SkiesBlocks.stripped_lunar_wood);

		ToolCompat.axeStripping(SkiesBlocks.dusk_log, SkiesBlocks.stripped_dusk_log);
		ToolCompat.axeStripping(SkiesBlocks.dusk_wood, SkiesBlocks.stripped_dusk_wood);

		ToolCompat.axeStripping(SkiesBlocks.maple_log, SkiesBlocks.stripped_maple_log);
		ToolCompat.axeStripping(SkiesBlocks.maple_wood, SkiesBlocks.stripped_maple_wood);

		ToolCompat.axeStripping(SkiesBlocks.cherry_log, SkiesBlocks.stripped_cherry_log);
		ToolCompat.axeStripping(SkiesBlocks.cherry_wood, SkiesBlocks.stripped_cherry_wood);

		ToolCompat.hoeTilling(SkiesBlocks.turquoise_grass_block, SkiesBlocks.turquoise_farmland);
		ToolCompat.hoeTilling(SkiesBlocks.turquoise_dirt, SkiesBlocks.turquoise_farmland);
		// Coarse dirt tills to plain dirt rather than farmland, so reaching farmland takes a
		// second hoe use on the resulting turquoise dirt.
		ToolCompat.hoeTilling(SkiesBlocks.coarse_turquoise_dirt, SkiesBlocks.turquoise_dirt);

		ToolCompat.hoeTilling(SkiesBlocks.lunar_grass_block, SkiesBlocks.lunar_farmland);
		ToolCompat.hoeTilling(SkiesBlocks.lunar_dirt, SkiesBlocks.lunar_farmland);
		ToolCompat.hoeTilling(SkiesBlocks.coarse_lunar_dirt, SkiesBlocks.lunar_dirt);

		ToolCompat.hoeTilling(SkiesBlocks.turquoise_cherry_grass_block, SkiesBlocks.turquoise_farmland);
		ToolCompat.hoeTilling(SkiesBlocks.lunar_cherry_grass_block, SkiesBlocks.lunar_farmland);
	}

	// The vanilla map is replaced with a mutable copy before adding to it
	static void axeStripping(Block log, Block stripped)
	{
		// This copies the map once per call, so the put below never writes into the map that was
		// there before, whatever its type.
		AxeItem.f_150683_ = Maps.newHashMap(AxeItem.f_150683_);
		AxeItem.f_150683_.put(log, stripped);
	}

	static void hoeTilling(Block dirt, Block farmland)
	{
		// Same copy-then-put pattern as axeStripping, applied to the hoe table.
		HoeItem.f_41332_ = Maps.newHashMap(HoeItem.f_41332_);
		// The cast gives the method reference the target type that Pair.of's generic parameter
		// can't supply. The pair couples HoeItem's own check m_150856_ with the action
		// HoeItem.m_150858_ builds from the farmland block's m_49966_ state.
		HoeItem.f_41332_.put(dirt, Pair.of((Predicate<UseOnContext>) HoeItem::m_150856_, HoeItem.m_150858_(farmland.m_49966_())));
	}
}
