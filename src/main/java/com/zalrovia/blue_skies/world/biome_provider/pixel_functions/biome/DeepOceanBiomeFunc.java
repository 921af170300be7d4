/*
 * Two area passes that move ocean pixels between shallow and deep variants, judged by the
 * BiomeData of the pixel and its four neighbours.
 */
package com.zalrovia.blue_skies.world.biome_provider.pixel_functions.biome;

import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeData;
import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeIds;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.biome.AreaBiomeFunction;

import java.util.Random;

public abstract class DeepOceanBiomeFunc implements AreaBiomeFunction
{
	/**
	 * Demotes a deep ocean pixel to its shallow variant when any neighbour is shallow ocean.
	 */
	public static class RemoveEdges extends DeepOceanBiomeFunc
	{
		@Override
		public int transformPixel(int center, int left, int right, int down, int up, Random rand)
		{
			BiomeData centerData = BiomeIds.getData(center);
			if (centerData.isDeepOcean() && (BiomeIds.getData(left).isShallowOcean() || BiomeIds.getData(right).isShallowOcean() || BiomeIds.getData(down).isShallowOcean() || BiomeIds.getData(up).isShallowOcean()))
				return centerData.shallowOceanVariant().get();
			return center;
		}
	}

	/**
	 * Promotes a shallow ocean pixel to its deep variant only when all four neighbours report
	 * isOcean. This keeps pixels next to land shallow.
	 */
	public static class Add extends DeepOceanBiomeFunc
	{
		@Override
		public int transformPixel(int center, int left, int right, int down, int up, Random rand)
		{
			BiomeData centerData = BiomeIds.getData(center);
			if (centerData.isShallowOcean() && BiomeIds.getData(left).isOcean() && BiomeIds.getData(right).isOcean() && BiomeIds.getData(down).isOcean() && BiomeIds.getData(up).isOcean())
				return centerData.deepOceanVariant().get();
			return center;
		}
	}
}
