package com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.biome;

import com.zalrovia.blue_skies.world.biome_provider.region.BiomeRegion;

import java.util.Random;

/**
 * Transforms a biome pixel based only on its own value.
 * */
public interface SingleBiomeFunction extends BiomePixelFunction
{
	@Override
	default int transformPixel(BiomeRegion region, int x, int z, Random rand)
	{
		return this.transformPixel(region.getDirect(x, z), rand);
	}

	/**
	 * Only the pixel's own id and rand are passed, so the result cannot depend on neighbours or
	 * position.
	 */
	int transformPixel(int biomeId, Random rand);
}
