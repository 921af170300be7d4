/*
 * Carves rivers into pixels whose biome allows it. Three noise samples at rising frequencies are
 * blended, and the pixel becomes the river id where the blend lies inside a band around zero.
 */
package com.zalrovia.blue_skies.world.biome_provider.pixel_functions.biome;

import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeIds;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.biome.NoiseBiomeFunction;
import com.zalrovia.blue_skies.world.biome_provider.region.BiomeRegion;

import java.util.Random;

import net.minecraft.world.level.levelgen.synth.PerlinSimplexNoise;

/**
 * Adds rivers
 * */
public record AddRiverBiomeFunc(int riverId, double riverWidth) implements NoiseBiomeFunction
{
	@Override
	public int transformPixel(BiomeRegion region, int center, int globalX, int globalZ, Random rand, PerlinSimplexNoise noise)
	{
		if (BiomeIds.getData(center).canBecomeRiver())
		{
			double riverScale = 0.0025;
			double na = noise.m_75449_(globalX * riverScale, globalZ * riverScale, false);

			// The frequencies become 0.0025, 0.00875 and finally 0.02625.
			riverScale *= 3.5;
			double nb = noise.m_75449_(globalX * riverScale, globalZ * riverScale, true);
			
			riverScale *= 3;
			double nc = noise.m_75449_(globalX * riverScale, globalZ * riverScale, true);

			// Effective weights are 0.63375 for na, 0.34125 for nb and 0.025 for nc, so the
			// lowest-frequency sample dominates the river's path.
			double n = (na * 0.65D + nb * 0.35D) * 0.975D + nc * 0.025D;
			// The band is open at both ends: riverWidth 0.05 accepts n strictly between -0.05 and
			// 0.05, and a width of zero or less never matches.
			if (n > -this.riverWidth && n < this.riverWidth)
				return this.riverId;
		}
		return center;
	}
}
