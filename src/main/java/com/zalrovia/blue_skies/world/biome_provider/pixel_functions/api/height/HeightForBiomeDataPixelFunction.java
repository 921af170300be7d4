package com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.height;

import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeData;
import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeIds;
import com.zalrovia.blue_skies.world.biome_provider.region.HeightRegion;

import java.util.Random;

/**
 * Use to apply height data to a biome. (Ex, edge detection only happens on biome-level, so we need to store that information).
 * */
public interface HeightForBiomeDataPixelFunction extends HeightPixelFunction
{
	@Override
	default int transformPixel(HeightRegion region, int x, int z, Random rand)
	{
		// Reads the biome at the same local x,z from the paired biome region, so both regions must
		// share one coordinate space.
		return this.transformPixel(region, region.getDirect(x, z), BiomeIds.getData(region.biomeRegion.getDirect(x, z)), region.getGlobalX(x), region.getGlobalZ(z));
	}

	/**
	 * Returns the new height; rand is not passed on to implementations.
	 */
	int transformPixel(HeightRegion region, int height, BiomeData data, int globalX, int globalZ);
}
