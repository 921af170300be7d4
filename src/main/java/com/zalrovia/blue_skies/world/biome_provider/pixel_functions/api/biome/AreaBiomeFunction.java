package com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.biome;

import com.zalrovia.blue_skies.world.biome_provider.region.BiomeRegion;

import java.util.Random;

/**
 * Transforms a biome pixel based on itself and its four direct neighbours.
 * */
public interface AreaBiomeFunction extends BiomePixelFunction
{
	@Override
	default int transformPixel(BiomeRegion region, int x, int z, Random rand)
	{
		// Neighbours come from the region's own accessors, so how pixels at the region border get
		// neighbours is up to BiomeRegion.
		return this.transformPixel(region.getDirect(x, z), region.getLeft(x, z), region.getRight(x, z), region.getDown(x, z), region.getUp(x, z), rand);
	}

	/**
	 * Receives the pixel and its four neighbours and returns the pixel's new biome id.
	 */
	int transformPixel(int center, int left, int right, int down, int up, Random rand);
}
