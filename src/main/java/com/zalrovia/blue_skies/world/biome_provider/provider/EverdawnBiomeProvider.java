/*
 * Gives the Everdawn land biomes, a single ocean biome and a pass order that adds no ocean step
 * before biomes are assigned, grows the grid from 8 to 2048 by doubling, and places river biomes
 * late at the 512 scale.
 */
package com.zalrovia.blue_skies.world.biome_provider.provider;

import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeIds;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.BiomeFuncs;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.HeightFuncs;
import com.zalrovia.blue_skies.world.biome_provider.region.BiomeRegion;
import com.zalrovia.blue_skies.world.biome_provider.region.HeightRegion;

public class EverdawnBiomeProvider extends AbstractBiomeProvider
{
	public EverdawnBiomeProvider(long seed, int minY, int height)
	{
		super(seed, minY, height);
	}

	@Override
	public int[] getLandBiomes()
	{
		return new int[] {
				BiomeIds.UNORTHODOX_VALLEY,
				BiomeIds.SHADED_WOODLANDS,
				BiomeIds.CRYSTAL_DUNES,
				BiomeIds.SUNSET_MAPLE_FOREST,
				BiomeIds.MOONLIT_RESERVOIR,
				BiomeIds.CRYSTAL_ROUGHS,
				BiomeIds.SEARING_GRASSLAND,
				BiomeIds.CRESCENT_ORCHARD
		};
	}

	@Override
	public int[] getOceanBiomes()
	{
		// The only ocean id, so every temperature's ocean table resolves to it.
		return new int[] {
				BiomeIds.RISING_CREEK
		};
	}

	@Override
	public void transformBiomes(BiomeRegion region)
	{
		// The grid is 8 wide here, since BiomeRegion doubles the 4 it is given.
		region.transform(BiomeFuncs.ASSIGN_BIOMES);
		
		region.upscale(); // 16

		region.transform(BiomeFuncs.FUZZ_EDGES);
		region.transform(BiomeFuncs.SMOOTH_EDGES);

		region.upscaleAndEdges(1); // 32

		region.upscaleAndEdges(2); // 64

		region.upscaleAndEdges(3); // 128

		// Sub-biomes go in at 128, so the four later upscale levels can still fuzz and smooth
		// their borders.
		region.transform(BiomeFuncs.ASSIGN_SUB_BIOMES);
		
		region.upscaleAndEdges(4); // 256

		region.upscaleAndEdges(5); // 512

		region.transform(BiomeFuncs.REMOVE_LONELY);

		// The rivers go in after the last edge passes, so only the two river-edge passes touch
		// them before the plain doubling.
		region.transform(BiomeFuncs.ADD_DAWN_RIVER);

		for (int i = 0; i < 2; ++i)
			region.transform(BiomeFuncs.ADD_DAWN_RIVER_EDGE);

		region.upscale(); // 1024
		// After baking, this 2048 grid leaves a 1024 centre, one cell per block.
		region.upscale(); // 2048
	}

	@Override
	public void transformHeights(HeightRegion region)
	{
		// Starts from biome heights at scale 2048.
		region.transform(HeightFuncs.BASE_NOISE);
		region.transform(HeightFuncs.LARGE_AVERAGE);
		region.transform(HeightFuncs.ADDITIONAL_NOISE);
		region.transform(HeightFuncs.SMALL_AVERAGE);
	}
}
