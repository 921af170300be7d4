package com.zalrovia.blue_skies.world.biome_provider.pixel_functions.biome;

import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.biome.AreaBiomeFunction;

import java.util.Random;

/**
 * Roughens the blocky borders an upscale leaves behind.
 * */
public class FuzzEdgesBiomeFunc implements AreaBiomeFunction
{
	@Override
	public int transformPixel(int center, int left, int right, int down, int up, Random rand)
	{
		// Half the pixels keep their biome and the rest take a random neighbour's; inside a biome
		// every neighbour matches, so only borders move.
		if (rand.nextBoolean())
			return center;

		// Each neighbour is picked one time in eight overall: a half to move, then a quarter.
		switch (rand.nextInt(4))
		{
			case 0:
				return left;
			case 1:
				return right;
			case 2:
				return down;
			default:
				return up;
		}
	}
}
