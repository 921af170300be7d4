// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.NoiseBasedCountPlacement: a count scaled by noise, kept as given.
package net.minecraft.world.level.levelgen.placement;

public class NoiseBasedCountPlacement extends PlacementModifier
{
	private final int noiseToCountRatio;
	private final double noiseFactor;
	private final double noiseOffset;

	private NoiseBasedCountPlacement(int noiseToCountRatio, double noiseFactor, double noiseOffset)
	{
		this.noiseToCountRatio = noiseToCountRatio;
		this.noiseFactor = noiseFactor;
		this.noiseOffset = noiseOffset;
	}

	public static NoiseBasedCountPlacement m_191731_(int noiseToCountRatio, double noiseFactor, double noiseOffset)
	{
		return new NoiseBasedCountPlacement(noiseToCountRatio, noiseFactor, noiseOffset);
	}
}
