package com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.height;

import com.zalrovia.blue_skies.world.biome_provider.region.HeightRegion;

import java.util.Random;

/**
 * Use to apply height data to a biome. (Ex, edge detection only happens on biome-level, so we need to store that information).
 * */
public interface HeightForBiomeFunction extends HeightPixelFunction
{
	@Override
	default int transformPixel(HeightRegion region, int x, int z, Random rand)
	{
		// Like the data variant but passes the raw biome id; rand is dropped here too.
		return this.transformPixel(region, region.getDirect(x, z), region.biomeRegion.getDirect(x, z), region.getGlobalX(x), region.getGlobalZ(z));
	}

	int transformPixel(HeightRegion region, int height, int biomeId, int globalX, int globalZ);
}
