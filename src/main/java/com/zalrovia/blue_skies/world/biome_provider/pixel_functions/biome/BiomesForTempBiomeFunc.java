/*
 * Replaces each pixel with a biome picked by the provider for a temperature band. The pixel's
 * current biome matters only through whether it is ocean. Noise sampled at global coordinates
 * times scale is turned into a Temperature by the supplied function. The provider then chooses
 * using that band, the ocean flag and rand.
 */
package com.zalrovia.blue_skies.world.biome_provider.pixel_functions.biome;

import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeIds;
import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeIds.Temperature;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.biome.NoiseBiomeFunction;
import com.zalrovia.blue_skies.world.biome_provider.region.BiomeRegion;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.world.level.levelgen.synth.PerlinSimplexNoise;

public record BiomesForTempBiomeFunc(Function<Double, Temperature> temperatureNoise, double scale) implements NoiseBiomeFunction
{
	public static final Function<Double, Temperature> FULL_RANGE = BiomesForTempBiomeFunc::fullRange;
	public static final Function<Double, Temperature> EXTREMES = BiomesForTempBiomeFunc::extremes;
	/**
	 * Ignores the noise value entirely.
	 */
	public static final Function<Double, Temperature> ONLY_NEUTRAL = t -> Temperature.NEUTRAL;

	@Override
	public int transformPixel(BiomeRegion region, int center, int globalX, int globalZ, Random rand, PerlinSimplexNoise noise)
	{
		return region.biomeProvider.getBiomeForTemp(this.temperatureNoise.apply(noise.m_75449_(globalX * this.scale, globalZ * this.scale, false)), BiomeIds.getData(center).isOcean(), rand);
	}

	private static Temperature fullRange(double tempNoise)
	{
		// All comparisons are strict, so a value exactly on a boundary falls to the colder band.
		// For example, 0.25 gives NEUTRAL and -0.55 gives FROZEN.
		if (tempNoise > 0.55D)
			return Temperature.HOT;
		else if (tempNoise > 0.25D)
			return Temperature.WARM;
		else if (tempNoise > -0.25D)
			return Temperature.NEUTRAL;
		else if (tempNoise > -0.55D)
			return Temperature.COLD;

		return Temperature.FROZEN;
	}

	private static Temperature extremes(double tempNoise)
	{
		// Only three bands are produced: 0.38 exactly yields NEUTRAL and -0.38 exactly yields
		// FROZEN.
		if (tempNoise > 0.38D)
			return Temperature.HOT;
		else if (tempNoise > -0.38D)
			return Temperature.NEUTRAL;

		return Temperature.FROZEN;
	}
}
