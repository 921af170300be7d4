package com.zalrovia.blue_skies.world.biome_provider.pixel_functions.biome;

import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.biome.AreaBiomeFunction;

import java.util.Random;

/**
 * Evens out borders by letting a pixel join the biome on both of its opposite sides.
 * */
public class SmoothEdgesBiomeFunc implements AreaBiomeFunction
{
	@Override
	public int transformPixel(int center, int left, int right, int down, int up, Random rand)
	{
		// A center with left and right both A becomes A, whatever its down and up neighbours are.
		boolean sameX = left == right;
		boolean sameZ = down == up;

		// With both pairs matching, either side may win.
		if (sameX && sameZ)
			return rand.nextBoolean() ? left : down;
		if (sameX)
			return left;
		if (sameZ)
			return down;
		return center;
	}
}
