package com.zalrovia.blue_skies.world.biome_provider.pixel_functions.height;

import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.height.HeightPixelFunction;
import com.zalrovia.blue_skies.world.biome_provider.region.HeightRegion;

import java.util.Random;

/**
 * Sets each height to the average of the square around it, sampled every step pixels.
 * */
public record AverageHeightFunc(int radius, int step) implements HeightPixelFunction
{
	@Override
	public int transformPixel(HeightRegion region, int x, int z, Random rand)
	{
		// A region only transforms 8 pixels past the area it keeps, so the radii of all averages
		// run in a row must stay within that, or the kept border averages in unset heights.
		int total = 0;
		int count = 0;
		// The offsets run from -radius in steps of step. A step that doesn't divide the span stops
		// short of +radius: radius 5 with step 3 gives -5, -2, 1 and 4. Step must be above 0, or
		// the loop never ends.
		for (int dx = -this.radius; dx <= this.radius; dx += this.step)
			for (int dz = -this.radius; dz <= this.radius; dz += this.step)
			{
				total += region.get(x + dx, z + dz);
				++count;
			}
		// The average rounds half up: a total of 10 over 4 samples gives 3, and -10 over 4 gives
		// -2.
		return Math.round((float) total / count);
	}
}
