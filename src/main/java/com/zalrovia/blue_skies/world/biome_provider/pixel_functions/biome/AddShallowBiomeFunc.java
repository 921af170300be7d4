package com.zalrovia.blue_skies.world.biome_provider.pixel_functions.biome;

import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeIds;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.biome.AreaBiomeFunction;

import java.util.Random;

/**
 * Extends a biome into the shallow ocean beside it, as its shallow form.
 * */
public record AddShallowBiomeFunc(int biomeId, int shallowId) implements AreaBiomeFunction
{
	/**
	 * Only the four direct neighbours count, so shallow ocean touching the biome only at a corner
	 * stays ocean.
	 */
	@Override
	public int transformPixel(int center, int left, int right, int down, int up, Random rand)
	{
		// Only shallow ocean is taken, never land or deep ocean. Neighbouring shallow pixels count
		// too, so each extra run of this pass reaches one pixel further out.
		if (BiomeIds.getData(center).isShallowOcean() && (this.touches(left) || this.touches(right) || this.touches(down) || this.touches(up)))
			return this.shallowId;
		// Land, deep ocean and shallow ocean with no matching neighbour keep their id.
		return center;
	}

	private boolean touches(int neighbour)
	{
		return neighbour == this.biomeId || neighbour == this.shallowId;
	}
}
