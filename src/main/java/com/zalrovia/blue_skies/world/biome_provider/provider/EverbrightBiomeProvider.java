/*
 * Supplies the land and ocean biome ids and the fixed order of pixel-function passes that
 * AbstractBiomeProvider runs for each region. transformBiomes grows the grid by doubling to 2048,
 * and transformHeights then refines heights seeded from that grid.
 */
package com.zalrovia.blue_skies.world.biome_provider.provider;

import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeIds;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.BiomeFuncs;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.HeightFuncs;
import com.zalrovia.blue_skies.world.biome_provider.region.BiomeRegion;
import com.zalrovia.blue_skies.world.biome_provider.region.HeightRegion;

public class EverbrightBiomeProvider extends AbstractBiomeProvider
{	
	public EverbrightBiomeProvider(long seed, int minY, int height)
	{
		// The superclass constructor calls getLandBiomes and getOceanBiomes, so they run before
		// this class's own fields would be set.
		super(seed, minY, height);
	}

	@Override
	public int[] getLandBiomes()
	{
		return new int[] {
				BiomeIds.CALMING_SKIES,
				BiomeIds.BRIGHTLANDS,
				BiomeIds.SLUSHLANDS,
				BiomeIds.FROSTBITTEN_FOREST,
				BiomeIds.SNOW_COVERED_PINES,
				BiomeIds.BRISK_MEADOW,
				BiomeIds.POLAR_HIGHLAND,
		};
	}

	@Override
	public int[] getOceanBiomes()
	{
		// With one ocean id, every temperature's ocean table holds only this id.
		return new int[] {
				BiomeIds.PEEKING_OCEAN
		};
	}

	@Override
	public void transformBiomes(BiomeRegion region)
	{
		region.transform(BiomeFuncs.ADD_OCEAN);
		region.transform(BiomeFuncs.ASSIGN_BIOMES);

		// BiomeRegion doubles the 4 it is given, so the grid starts at 8 and this gives 16.
		region.upscale(); // 16

		region.transform(BiomeFuncs.FUZZ_EDGES);
		region.transform(BiomeFuncs.SMOOTH_EDGES);

		// The argument seeds the fuzz, smooth and lonely passes so that each level differs from
		// the others and from plain transforms, which use 0.
		region.upscaleAndEdges(1); // 32

		region.upscaleAndEdges(2); // 64

		region.transform(BiomeFuncs.ADD_DEEP_OCEAN);

		// Each pass reads the previous output, so repeating widens its reach.
		for (int i = 0; i < 3; ++i)
			region.transform(BiomeFuncs.REMOVE_DEEP_OCEAN_EDGES);

		region.upscaleAndEdges(3); // 128

		for (int i = 0; i < 4; ++i)
			region.transform(BiomeFuncs.ADD_SHALLOW_BRIGHTLANDS);

		region.transform(BiomeFuncs.ASSIGN_SUB_BIOMES);
		region.transform(BiomeFuncs.ADD_BRIGHT_BEACH);

		region.upscaleAndEdges(4); // 256

		region.upscaleAndEdges(5); // 512

		region.transform(BiomeFuncs.REMOVE_LONELY);

		for (int i = 0; i < 5; ++i)
			region.transform(BiomeFuncs.ADD_BRIGHT_BEACH);

		region.upscale(); // 1024
		// Baking halves and centre-crops 2048 to 1024 cells over 1024 blocks, one cell per block.
		region.upscale(); // 2048
	}

	@Override
	public void transformHeights(HeightRegion region)
	{
		// Heights start from each biome's height, and baking clamps them to minY..maxY.
		region.transform(HeightFuncs.BASE_NOISE);
		region.transform(HeightFuncs.LARGE_AVERAGE);
		region.transform(HeightFuncs.ADDITIONAL_NOISE);
		region.transform(HeightFuncs.SMALL_AVERAGE);
	}
}
