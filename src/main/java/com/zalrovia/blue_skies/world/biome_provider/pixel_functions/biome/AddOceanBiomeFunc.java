/*
 * Replaces a pixel with the ocean id wherever the sampled noise exceeds the threshold and leaves
 * other pixels unchanged.
 */
package com.zalrovia.blue_skies.world.biome_provider.pixel_functions.biome;

import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.biome.NoiseBiomeFunction;
import com.zalrovia.blue_skies.world.biome_provider.region.BiomeRegion;

import java.util.Random;

import net.minecraft.world.level.levelgen.synth.PerlinSimplexNoise;

/**
 * Adds ocean noise.
 * */
public record AddOceanBiomeFunc(int oceanId, double noiseThreshold) implements NoiseBiomeFunction
{
	@Override
	public int transformPixel(BiomeRegion region, int center, int globalX, int globalZ, Random rand, PerlinSimplexNoise noise)
	{
		// Global coordinates are multiplied by 0.1, so pixels ten apart are one noise unit apart.
		double scale = 0.1;
		return noise.m_75449_(globalX * scale, globalZ * scale, true) > this.noiseThreshold ? this.oceanId : center;
	}
}
