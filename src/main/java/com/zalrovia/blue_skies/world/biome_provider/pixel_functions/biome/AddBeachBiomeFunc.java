/*
 * Turns a pixel into the beach id when its own biome creates beaches and at least one of its four
 * neighbours has beaches, subject to a probability.
 */
package com.zalrovia.blue_skies.world.biome_provider.pixel_functions.biome;

import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeIds;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.biome.AreaBiomeFunction;

import java.util.Random;

public record AddBeachBiomeFunc(int beachId, double chance) implements AreaBiomeFunction
{

	public AddBeachBiomeFunc(int beachId)
	{
		// A chance of 1.0 makes every qualifying pixel a beach.
		this(beachId, 1.0);
	}

	@Override
	public int transformPixel(int center, int left, int right, int down, int up, Random rand)
	{
		// With chance at or above 1 the random draw is skipped, so rand is not advanced.
		if (BiomeIds.getData(center).createsBeaches() && (BiomeIds.getData(left).hasBeaches() || BiomeIds.getData(right).hasBeaches() || BiomeIds.getData(down).hasBeaches() || BiomeIds.getData(up).hasBeaches()))
			if (this.chance >= 1 || rand.nextFloat() < this.chance)
				return this.beachId;

		return center;
	}
}
