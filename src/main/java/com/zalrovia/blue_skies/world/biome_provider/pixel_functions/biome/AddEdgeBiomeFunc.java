package com.zalrovia.blue_skies.world.biome_provider.pixel_functions.biome;

import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.biome.AreaBiomeFunction;

import java.util.Random;

/**
 * Handles all information for applying edges to biomes.
 * */
public abstract class AddEdgeBiomeFunc implements AreaBiomeFunction
{
	/**
	 * An edge placed on the border pixels inside a biome.
	 * */
	public record Inner(int biomeId, int edgeId) implements AreaBiomeFunction
	{
		@Override
		public int transformPixel(int center, int left, int right, int down, int up, Random rand)
		{
			// Any differing neighbour marks a border pixel, so the edge is one pixel thick inside
			// the biome.
			if (center == this.biomeId && (left != this.biomeId || right != this.biomeId || down != this.biomeId || up != this.biomeId))
				return this.edgeId;
			return center;
		}
	}

	/**
	 * An edge to append to another biome.
	 * */
	public record Outer(int biomeId, int edgeId) implements AreaBiomeFunction
	{
		@Override
		public int transformPixel(int center, int left, int right, int down, int up, Random rand)
		{
			// Neighbouring edge pixels count too, so each extra run of this pass widens the outer
			// edge by one pixel.
			if (center != this.biomeId && (left == this.biomeId || right == this.biomeId || down == this.biomeId || up == this.biomeId || left == this.edgeId || right == this.edgeId || down == this.edgeId || up == this.edgeId))
				return this.edgeId;
			return center;
		}
	}
}
