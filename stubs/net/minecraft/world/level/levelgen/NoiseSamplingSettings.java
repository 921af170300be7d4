// Stand-in for Minecraft's net.minecraft.world.level.levelgen.NoiseSamplingSettings: the terrain noise scales, kept as given.
package net.minecraft.world.level.levelgen;

public class NoiseSamplingSettings
{
	private final double xzScale;
	private final double yScale;
	private final double xzFactor;
	private final double yFactor;

	public NoiseSamplingSettings(double xzScale, double yScale, double xzFactor, double yFactor)
	{
		this.xzScale = xzScale;
		this.yScale = yScale;
		this.xzFactor = xzFactor;
		this.yFactor = yFactor;
	}
}
