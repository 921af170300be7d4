/*
 * Assigns client render layers to mod blocks. Each listed block goes through one of three helpers
 * that set a single RenderType, then blocks in SkiesEmissives.EMISSIVES get a predicate accepting
 * every layer in their collection. A block absent from every list is not touched here, so any new
 * block needing a non-default layer must be added.
 */
package com.zalrovia.blue_skies.client.init;

import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEmissives;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;

public class SkiesBlockLayers
{
	public static void init()
	{
		// These go through translucent(), i.e. RenderType.m_110466_(): the portals, the moonstone
		// and glass pieces, and the full crystallized wood set.
		translucent(SkiesBlocks.everbright_portal);
		translucent(SkiesBlocks.everdawn_portal);

		translucent(SkiesBlocks.vitreous_moonstone);

		translucent(SkiesBlocks.potted_crystal_flower);
		translucent(SkiesBlocks.moonstone_pressure_plate);

		translucent(SkiesBlocks.midnight_glass);
		translucent(SkiesBlocks.midnight_glass_pane);
		translucent(SkiesBlocks.crystal_glass);
		translucent(SkiesBlocks.crystal_glass_pane);

		translucent(SkiesBlocks.crystallized_log);
		translucent(SkiesBlocks.crystallized_wood);
		translucent(SkiesBlocks.crystallized_planks);
		translucent(SkiesBlocks.crystallized_slab);
		translucent(SkiesBlocks.crystallized_stairs);

		translucent(SkiesBlocks.crystallized_door);
		translucent(SkiesBlocks.crystallized_trapdoor);
		translucent(SkiesBlocks.crystallized_wall);

		translucent(SkiesBlocks.crystallized_button);
		translucent(SkiesBlocks.crystallized_pressure_plate);

		translucent(SkiesBlocks.star_emitter);

		// The grass blocks use cutoutMipped()'s m_110457_() instead of cutout();
		// turquoise_grass_block and lunar_grass_block are also tinted in SkiesBlockColoring.
		cutoutMipped(SkiesBlocks.turquoise_grass_block);
		cutoutMipped(SkiesBlocks.lunar_grass_block);

		cutoutMipped(SkiesBlocks.turquoise_cherry_grass_block);
		cutoutMipped(SkiesBlocks.lunar_cherry_grass_block);

		// Everything from here to the emissive step goes through cutout() and so shares
		// RenderType.m_110463_(); changing that helper changes all of them.
		cutout(SkiesBlocks.turquoise_grass);
		cutout(SkiesBlocks.lunar_grass);
		cutout(SkiesBlocks.cherry_grass);

		cutout(SkiesBlocks.tall_turquoise_grass);
		cutout(SkiesBlocks.tall_lunar_grass);

		cutout(SkiesBlocks.sea_moss);

		cutout(SkiesBlocks.moonlit_bloom);
		cutout(SkiesBlocks.crystal_flower);

		cutout(SkiesBlocks.blaze_bud);
		cutout(SkiesBlocks.flare_floret);
		cutout(SkiesBlocks.nightcress);
		cutout(SkiesBlocks.muckweed);
		cutout(SkiesBlocks.lucentroot);
		cutout(SkiesBlocks.camellia);
		cutout(SkiesBlocks.snowbloom);
		cutout(SkiesBlocks.blush_blossom);
		cutout(SkiesBlocks.polar_posy);
		cutout(SkiesBlocks.chillweed);
		cutout(SkiesBlocks.brittlebush);
		cutout(SkiesBlocks.briskbloom);

		cutout(SkiesBlocks.brewberry_bush);

		cutout(SkiesBlocks.snowcap_mushroom);
		cutout(SkiesBlocks.baneful_mushroom);

		cutout(SkiesBlocks.spider_webbing);
		cutout(SkiesBlocks.poison_keystone);

		cutout(SkiesBlocks.moonstone_lantern);
		cutout(SkiesBlocks.decaying_spike);

		// The fire blocks, including the upside-down variants, share cutout() with the plants.
		cutout(SkiesBlocks.chilled_lily_pad);
		cutout(SkiesBlocks.blue_fire);
		cutout(SkiesBlocks.black_fire);
		cutout(SkiesBlocks.upsidedown_blue_fire);
		cutout(SkiesBlocks.upsidedown_black_fire);

		// Wood-set blocks are grouped per block kind in the same wood order SkiesAtlases uses:
		// bluebright, starlit, frostbright, lunar, dusk, maple, cherry.
		cutout(SkiesBlocks.bluebright_ladder);
		cutout(SkiesBlocks.starlit_ladder);
		cutout(SkiesBlocks.frostbright_ladder);
		cutout(SkiesBlocks.lunar_ladder);
		cutout(SkiesBlocks.dusk_ladder);
		cutout(SkiesBlocks.maple_ladder);
		cutout(SkiesBlocks.cherry_ladder);

		cutout(SkiesBlocks.bluebright_door);
		cutout(SkiesBlocks.starlit_door);
		cutout(SkiesBlocks.frostbright_door);
		cutout(SkiesBlocks.lunar_door);
		cutout(SkiesBlocks.dusk_door);
		cutout(SkiesBlocks.maple_door);
		cutout(SkiesBlocks.cherry_door);

		cutout(SkiesBlocks.bluebright_trapdoor);
		cutout(SkiesBlocks.starlit_trapdoor);
		cutout(SkiesBlocks.frostbright_trapdoor);
		cutout(SkiesBlocks.lunar_trapdoor);
		cutout(SkiesBlocks.dusk_trapdoor);
		cutout(SkiesBlocks.maple_trapdoor);
		cutout(SkiesBlocks.cherry_trapdoor);

		cutout(SkiesBlocks.bluebright_vine);
		cutout(SkiesBlocks.starlit_vine);
		cutout(SkiesBlocks.frostbright_vine);
		cutout(SkiesBlocks.lunar_vine);
		cutout(SkiesBlocks.dusk_vine);
		cutout(SkiesBlocks.maple_vine);

		cutout(SkiesBlocks.bluebright_sapling);
		cutout(SkiesBlocks.starlit_sapling);
		cutout(SkiesBlocks.frostbright_sapling);
		cutout(SkiesBlocks.lunar_sapling);
		cutout(SkiesBlocks.dusk_sapling);
		cutout(SkiesBlocks.maple_sapling);
		cutout(SkiesBlocks.cherry_sapling);
		cutout(SkiesBlocks.crescent_fruit_sapling);

		cutout(SkiesBlocks.crescent_fruit);

		// Potted variants are separate blocks and need their own entries, since registering a
		// plant does not cover its pot. potted_crystal_flower is the exception, sent to
		// translucent() above.
		cutout(SkiesBlocks.potted_moonlit_bloom);
		cutout(SkiesBlocks.potted_blaze_bud);
		cutout(SkiesBlocks.potted_camellia);
		cutout(SkiesBlocks.potted_snowbloom);
		cutout(SkiesBlocks.potted_briskbloom);
		cutout(SkiesBlocks.potted_blush_blossom);
		cutout(SkiesBlocks.potted_polar_posy);
		cutout(SkiesBlocks.potted_chillweed);
		cutout(SkiesBlocks.potted_brittlebush);
		cutout(SkiesBlocks.potted_flare_floret);
		cutout(SkiesBlocks.potted_nightcress);
		cutout(SkiesBlocks.potted_muckweed);
		cutout(SkiesBlocks.potted_lucentroot);
		cutout(SkiesBlocks.potted_brewberry_bush);
		cutout(SkiesBlocks.potted_snowcap_mushroom);
		cutout(SkiesBlocks.potted_baneful_mushroom);
		cutout(SkiesBlocks.potted_bluebright_sapling);
		cutout(SkiesBlocks.potted_starlit_sapling);
		cutout(SkiesBlocks.potted_frostbright_sapling);
		cutout(SkiesBlocks.potted_lunar_sapling);
		cutout(SkiesBlocks.potted_dusk_sapling);
		cutout(SkiesBlocks.potted_maple_sapling);
		cutout(SkiesBlocks.potted_cherry_sapling);
		cutout(SkiesBlocks.potted_crescent_fruit_sapling);

		cutout(SkiesBlocks.scalefruits);
		cutout(SkiesBlocks.pine_fruits);
		cutout(SkiesBlocks.cryo_roots);
		cutout(SkiesBlocks.solnuts);
		cutout(SkiesBlocks.fiery_beans);

		cutout(SkiesBlocks.winter_leaves);

		cutout(SkiesBlocks.moonlit_water_lily);
		cutout(SkiesBlocks.glimmer_reed);

		cutout(SkiesBlocks.brumble);
		cutout(SkiesBlocks.brumble_vine);
		cutout(SkiesBlocks.brumble_vine_top);

		cutout(SkiesBlocks.crystallized_grass);
		cutout(SkiesBlocks.snowcap_pinhead);
		cutout(SkiesBlocks.turquoise_dripstone);
		cutout(SkiesBlocks.lunar_dripstone);

		cutout(SkiesBlocks.frose);
		cutout(SkiesBlocks.potted_frose);

		cutout(SkiesBlocks.midday_bayhop);
		cutout(SkiesBlocks.potted_midday_bayhop);

		cutout(SkiesBlocks.warding_pearl);
		cutout(SkiesBlocks.wall_warding_pearl);

		cutout(SkiesBlocks.moonstone_crystal);
		cutout(SkiesBlocks.sunstone_crystal);

		cutout(SkiesBlocks.summoner_trophy);
		cutout(SkiesBlocks.alchemist_trophy);
		cutout(SkiesBlocks.starlit_crusher_trophy);
		cutout(SkiesBlocks.arachnarch_trophy);

		cutout(SkiesBlocks.summoning_table);

		// Emissive blocks get a predicate rather than one type: for each map entry,
		// layers::contains is true for every RenderType in that block's collection, so one block
		// can be drawn in several layers. This runs after all the single-type calls above.
		SkiesEmissives.EMISSIVES.forEach((block, layers) -> ItemBlockRenderTypes.setRenderLayer(block, layers::contains));
	}

	/**
	 * Each helper sets exactly one RenderType per block; the three differ only in which RenderType
	 * factory they call.
	 */
	private static void cutout(Block b)
	{
		ItemBlockRenderTypes.setRenderLayer(b, RenderType.m_110463_());
	}

	private static void cutoutMipped(Block b)
	{
		ItemBlockRenderTypes.setRenderLayer(b, RenderType.m_110457_());
	}

	private static void translucent(Block b)
	{
		ItemBlockRenderTypes.setRenderLayer(b, RenderType.m_110466_());
	}
}
