// Stand-in for Minecraft's net.minecraft.world.level.levelgen.NoiseSettings: a dimension's terrain shape settings, kept as given.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.biome.TerrainShaper;

public record NoiseSettings(int f_158688_, int f_64508_, NoiseSamplingSettings noiseSamplingSettings, NoiseSlider topSlideSettings, NoiseSlider bottomSlideSettings, int noiseSizeHorizontal, int noiseSizeVertical, boolean islandNoiseOverride, boolean isAmplified, boolean largeBiomes, TerrainShaper terrainShaper)
{
	/**
	 * Decodes to null here, unlike the game's codec, which reads each field.
	 */
	public static final Codec<NoiseSettings> f_64507_ = Codec.unit(() -> null);

	public static NoiseSettings m_189199_(int minY, int height, NoiseSamplingSettings noiseSamplingSettings, NoiseSlider topSlideSettings, NoiseSlider bottomSlideSettings, int noiseSizeHorizontal, int noiseSizeVertical, boolean islandNoiseOverride, boolean isAmplified, boolean largeBiomes, TerrainShaper terrainShaper)
	{
		return new NoiseSettings(minY, height, noiseSamplingSettings, topSlideSettings, bottomSlideSettings, noiseSizeHorizontal, noiseSizeVertical, islandNoiseOverride, isAmplified, largeBiomes, terrainShaper);
	}
}
