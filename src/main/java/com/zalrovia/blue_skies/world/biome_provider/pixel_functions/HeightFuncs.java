package com.zalrovia.blue_skies.world.biome_provider.pixel_functions;

import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeData;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.height.HeightForBiomeDataPixelFunction;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.height.AverageHeightFunc;
import com.zalrovia.blue_skies.world.biome_provider.provider.AbstractBiomeProvider;
import com.zalrovia.blue_skies.world.biome_provider.region.HeightRegion;

/**
 * The height pixel functions the providers run. Heights start at each biome's base height; noise
 * shapes them per biome and the averages blend the steps left at biome borders.
 */
public class HeightFuncs
{
	/**
	 * Each biome's own shape, from its {@link BiomeData#mainHeightFunc()}.
	 */
	public static final HeightForBiomeDataPixelFunction BASE_NOISE = (region, height, data, globalX, globalZ) -> data.mainHeightFunc().transformPixel(region, height, data, globalX, globalZ);

	// Radius 6 here and 1 in SMALL_AVERAGE stay within the 8 pixels a region transforms past what it keeps
	public static final AverageHeightFunc LARGE_AVERAGE = new AverageHeightFunc(6, 2);

	/**
	 * Fine bumps, as tall as the biome's roughness.
	 */
	public static final HeightForBiomeDataPixelFunction ADDITIONAL_NOISE = (region, height, data, globalX, globalZ) -> height + (int) Math.round(region.biomeProvider.noiseC.m_75449_(globalX * 0.08D, globalZ * 0.08D, true) * data.roughness());

	/**
	 * Samples the full 3 by 3 square, 9 heights. LARGE_AVERAGE samples every second pixel out to
	 * 6, so 7 by 7 = 49 heights.
	 */
	public static final AverageHeightFunc SMALL_AVERAGE = new AverageHeightFunc(1, 1);

	/**
	 * The default main height function. Hills rise up to variance above the base height and
	 * valleys sink up to valleyDepth below it; pointiness narrows the hills into peaks, and where
	 * the step noise passes its threshold the ground rises in flat steps.
	 */
	public static int mainHeightFunc(HeightRegion region, int height, BiomeData data, int globalX, int globalZ)
	{
		AbstractBiomeProvider provider = region.biomeProvider;

		// 0.008 per pixel gives one noise unit every 125 pixels, so hills are far broader than the
		// roughness bumps.
		double hills = provider.noiseB.m_75449_(globalX * 0.008D, globalZ * 0.008D, false);
		// A power of a value below 1 shrinks it, lowering the slopes more than the tops.
		double offset = hills > 0 ? Math.pow(hills, 1 + data.pointiness()) * data.variance() : hills * data.valleyDepth();
		// With pointiness 1 and variance 40, hills 0.5 gives 0.25 × 40 = +10. With valleyDepth 20,
		// hills -0.5 gives -10.
		int newHeight = height + (int) Math.round(offset);

		// The noise stays within -1 and 1, so the default threshold of 1 never passes.
		double stepNoise = provider.noiseC.m_75449_(globalX * 0.01D, globalZ * 0.01D, false);
		if (stepNoise > data.stepNoiseThreshold())
		{
			// The part of the noise past the threshold is scaled to 0 to 1, then to 0 to the step
			// maximum. With threshold 0.4, noise 0.65 and maximum 24, the rise is 0.25 / 0.6 × 24
			// = 10.
			int rise = (int) ((stepNoise - data.stepNoiseThreshold()) / (1 - data.stepNoiseThreshold()) * data.stepMaxHeight());
			// Rounding the rise down to a multiple of the separation flattens it into steps: 10
			// with separation 6 becomes 6. A stepped biome needs a separation above 0.
			newHeight += rise - rise % data.stepSeparation();
		}

		return newHeight;
	}
}
