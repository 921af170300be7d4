/*
 * Common contract for computing a new height value for one pixel of a height region.
 */
package com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.height;

import com.zalrovia.blue_skies.world.biome_provider.region.HeightRegion;

import java.util.Random;

public interface HeightPixelFunction
{
	int transformPixel(HeightRegion region, int x, int z, Random rand);
}
