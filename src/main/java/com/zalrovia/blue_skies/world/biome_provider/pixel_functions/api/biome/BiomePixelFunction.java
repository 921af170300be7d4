/*
 * Common contract for computing a new biome id for one pixel of a region.
 */
package com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.biome;

import com.zalrovia.blue_skies.world.biome_provider.region.BiomeRegion;

import java.util.Random;

public interface BiomePixelFunction
{
	int transformPixel(BiomeRegion region, int x, int z, Random rand);
}
