/*
 * Adapts the region-level pixel call into a noise-driven form. The pixel's current id, its global
 * coordinates and the provider's noiseA sampler are passed to the six-argument overload that
 * implementors write.
 */
package com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.biome;

import com.zalrovia.blue_skies.world.biome_provider.region.BiomeRegion;

import java.util.Random;

import net.minecraft.world.level.levelgen.synth.PerlinSimplexNoise;

/**
 * Transforms a biome pixel using its global position and the provider's noise.
 * */
public interface NoiseBiomeFunction extends BiomePixelFunction
{
	@Override
	default int transformPixel(BiomeRegion region, int x, int z, Random rand)
	{
		// Noise is sampled at global coordinates rather than the local x and z.
		return this.transformPixel(region, region.getDirect(x, z), region.getGlobalX(x), region.getGlobalZ(z), rand, region.biomeProvider.noiseA);
	}

	int transformPixel(BiomeRegion region, int center, int globalX, int globalZ, Random rand, PerlinSimplexNoise noise);
}
