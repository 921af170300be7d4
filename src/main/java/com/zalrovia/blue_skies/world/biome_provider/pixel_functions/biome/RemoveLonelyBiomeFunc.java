package com.zalrovia.blue_skies.world.biome_provider.pixel_functions.biome;

import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.biome.AreaBiomeFunction;

import java.util.Random;

/**
 * Removes pixels that share their biome with none of their four neighbours.
 * */
public class RemoveLonelyBiomeFunc implements AreaBiomeFunction
{
	@Override
	public int transformPixel(int center, int left, int right, int down, int up, Random rand)
	{
		// Diagonal lines are lonely too, since only direct neighbours count.
		if (left != center && right != center && down != center && up != center)
		{
			// The lonely pixel takes a random neighbour's biome, even where all four neighbours
			// differ from each other.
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
		return center;
	}
}
