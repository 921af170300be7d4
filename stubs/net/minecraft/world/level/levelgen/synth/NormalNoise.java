// Stand-in for Minecraft's net.minecraft.world.level.levelgen.synth.NormalNoise: two offset 3D simplex samplers averaged.
package net.minecraft.world.level.levelgen.synth;

import net.minecraft.world.level.levelgen.RandomSource;

public class NormalNoise
{
	private final SimplexNoise first;
	private final SimplexNoise second;

	public NormalNoise(RandomSource random)
	{
		this.first = new SimplexNoise(random);
		this.second = new SimplexNoise(random);
	}

	public double m_75380_(double x, double y, double z)
	{
		double scale = 1.0181268882175227D;
		// Minecraft uses octave Perlin noise and an octave-based factor here.
		return (this.first.m_75467_(x, y, z) + this.second.m_75467_(x * scale, y * scale, z * scale)) * 0.5D;
	}

	public static class NoiseParameters
	{
	}
}
