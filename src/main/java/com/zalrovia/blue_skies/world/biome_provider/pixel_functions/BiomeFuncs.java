package com.zalrovia.blue_skies.world.biome_provider.pixel_functions;

import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeIds;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.biome.AddBeachBiomeFunc;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.biome.AddEdgeBiomeFunc;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.biome.AddOceanBiomeFunc;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.biome.AddRiverBiomeFunc;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.biome.AddShallowBiomeFunc;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.biome.BiomesForTempBiomeFunc;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.biome.DeepOceanBiomeFunc;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.biome.FuzzEdgesBiomeFunc;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.biome.RemoveLonelyBiomeFunc;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.biome.SmoothEdgesBiomeFunc;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.biome.SubBiomesBiomeFunc;

import java.util.Map;
import java.util.function.Function;

/**
 * The biome pixel functions the providers run, in the order their pipelines use them. Scales are
 * per pixel of the grid the function runs on, so the same value covers more blocks on a coarser
 * grid.
 */
public class BiomeFuncs
{
	// Run on the 8 wide grid, where a pixel is 256 blocks: oceans come out a few thousand blocks across
	public static final AddOceanBiomeFunc ADD_OCEAN = new AddOceanBiomeFunc(BiomeIds.OCEAN, 0.1D);

	/**
	 * 0.3 per pixel is one noise unit every 3 to 4 pixels of the grid it runs on.
	 */
	public static final BiomesForTempBiomeFunc ASSIGN_BIOMES = new BiomesForTempBiomeFunc(BiomesForTempBiomeFunc.FULL_RANGE, 0.3D);

	/**
	 * Random, so running it twice gives a different result than running it once.
	 */
	public static final FuzzEdgesBiomeFunc FUZZ_EDGES = new FuzzEdgesBiomeFunc();
	/**
	 * Replaces the center whenever one opposite pair agrees, even if the center matches neither.
	 */
	public static final SmoothEdgesBiomeFunc SMOOTH_EDGES = new SmoothEdgesBiomeFunc();
	/**
	 * Checks only the four direct neighbours. A pixel joined to its biome only at a corner still
	 * counts as lonely.
	 */
	public static final RemoveLonelyBiomeFunc REMOVE_LONELY = new RemoveLonelyBiomeFunc();

	/**
	 * Adding and then trimming deep ocean are separate passes, so they can run at different points
	 * of a pipeline.
	 */
	public static final DeepOceanBiomeFunc ADD_DEEP_OCEAN = new DeepOceanBiomeFunc.Add();
	public static final DeepOceanBiomeFunc REMOVE_DEEP_OCEAN_EDGES = new DeepOceanBiomeFunc.RemoveEdges();

	/**
	 * Each run of this pass reaches one more pixel into the shallow ocean. Brightlands has no
	 * beaches, so this shelf is its only shore.
	 */
	public static final AddShallowBiomeFunc ADD_SHALLOW_BRIGHTLANDS = new AddShallowBiomeFunc(BiomeIds.BRIGHTLANDS, BiomeIds.SHALLOW_BRIGHTLANDS);

	/**
	 * Large sub-biomes change over hundreds of pixels and small ones over a few dozen. A small
	 * sub-biome's function is also looked up for the id a large one gave.
	 */
	// @formatter:off
	public static final SubBiomesBiomeFunc ASSIGN_SUB_BIOMES = new SubBiomesBiomeFunc(
			Map.<Integer, Function<Double, Integer>>of(
					BiomeIds.DEEP_PEEKING_OCEAN, n -> n > 0.2D ? BiomeIds.BRUMBLE_FOREST : BiomeIds.DEEP_PEEKING_OCEAN),
			0.02D,
			Map.<Integer, Function<Double, Integer>>of(
					BiomeIds.FROSTBITTEN_FOREST, n -> n > 0.4D ? BiomeIds.FROSTBITTEN_FOREST_CLEARING : BiomeIds.FROSTBITTEN_FOREST,
					BiomeIds.CRYSTAL_DUNES, n -> n > 0.35D ? BiomeIds.CRYSTAL_DUNES_SPIKES : BiomeIds.CRYSTAL_DUNES,
					BiomeIds.CRESCENT_ORCHARD, n -> n > 0.5D ? BiomeIds.CRESCENT_ORCHARD_LAKE : BiomeIds.CRESCENT_ORCHARD),
			0.12D);
	// @formatter:on

	public static final AddBeachBiomeFunc ADD_BRIGHT_BEACH = new AddBeachBiomeFunc(BiomeIds.MIDDAY_SHORE);

	// Run on the 512 wide grid, where a pixel is 4 blocks: creeks come out a few pixels wide
	public static final AddRiverBiomeFunc ADD_DAWN_RIVER = new AddRiverBiomeFunc(BiomeIds.RISING_CREEK, 0.02D);
	/**
	 * Must run after ADD_DAWN_RIVER, since it only borders pixels that are already creek. The
	 * bank's alias gives it the creek's name but its own height.
	 */
	public static final AddEdgeBiomeFunc.Outer ADD_DAWN_RIVER_EDGE = new AddEdgeBiomeFunc.Outer(BiomeIds.RISING_CREEK, BiomeIds.RISING_CREEK_EDGE);
}
