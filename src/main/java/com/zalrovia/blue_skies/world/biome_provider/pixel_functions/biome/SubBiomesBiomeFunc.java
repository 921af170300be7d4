/*
 * Replaces a biome with a sub-biome in two noise-driven stages. The first is a large-scale lookup
 * keyed by the current id, and the second is a small-scale lookup keyed by the id the first stage
 * produced.
 */
package com.zalrovia.blue_skies.world.biome_provider.pixel_functions.biome;

import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.biome.NoiseBiomeFunction;
import com.zalrovia.blue_skies.world.biome_provider.region.BiomeRegion;

import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import net.minecraft.world.level.levelgen.synth.PerlinSimplexNoise;

public record SubBiomesBiomeFunc(Map<Integer, Function<Double, Integer>> largeSubBiomes, double largeSubBiomeScale, Map<Integer, Function<Double, Integer>> smallSubBiomes, double smallSubBiomeScale) implements NoiseBiomeFunction
{
	@Override
	public int transformPixel(BiomeRegion region, int center, int globalX, int globalZ, Random rand, PerlinSimplexNoise noise)
	{
		// Ids with no entry in the map pass through this stage unchanged.
		Function<Double, Integer> largeFunc = this.largeSubBiomes.get(center);
		if (largeFunc != null)
			center = largeFunc.apply(noise.m_75449_(globalX * this.largeSubBiomeScale, globalZ * this.largeSubBiomeScale, false));

		// The lookup is keyed on the id left by the large stage, so a large sub-biome can be split
		// further here. A small mapping for the original id is skipped if the large stage changed
		// it.
		Function<Double, Integer> smallFunc = this.smallSubBiomes.get(center);
		if (smallFunc != null)
			center = smallFunc.apply(noise.m_75449_(globalX * this.smallSubBiomeScale, globalZ * this.smallSubBiomeScale, false));

		return center;
	}
}
