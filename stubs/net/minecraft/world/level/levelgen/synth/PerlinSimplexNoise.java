// Stand-in for Minecraft's net.minecraft.world.level.levelgen.synth.PerlinSimplexNoise: octaves of simplex noise summed, lower octaves weighted more.
package net.minecraft.world.level.levelgen.synth;

import java.util.List;
import java.util.TreeSet;

import net.minecraft.world.level.levelgen.RandomSource;

public class PerlinSimplexNoise
{
	private final SimplexNoise[] levels;
	private final double[] frequencies;
	private final double[] amplitudes;

	public PerlinSimplexNoise(RandomSource random, List<Integer> octaves)
	{
		TreeSet<Integer> sorted = new TreeSet<>(octaves);
		int lowest = sorted.first();
		int count = sorted.last() - lowest + 1;
		double unit = 1.0D / (Math.pow(2.0D, count) - 1.0D);
		this.levels = new SimplexNoise[sorted.size()];
		this.frequencies = new double[sorted.size()];
		this.amplitudes = new double[sorted.size()];
		int i = 0;
		// Minecraft builds these samplers in another order and skips random numbers for octaves
		// that are absent, so the same seed gives other noise than in the game.
		for (int octave : sorted)
		{
			this.levels[i] = new SimplexNoise(random);
			this.frequencies[i] = Math.pow(2.0D, octave);
			this.amplitudes[i] = unit * Math.pow(2.0D, sorted.last() - octave);
			i++;
		}
	}

	public double m_75449_(double x, double y, boolean useOrigin)
	{
		double value = 0.0D;
		for (int i = 0; i < this.levels.length; i++)
		{
			SimplexNoise noise = this.levels[i];
			value += noise.m_75464_(x * this.frequencies[i] + (useOrigin ? noise.xo : 0.0D), y * this.frequencies[i] + (useOrigin ? noise.yo : 0.0D)) * this.amplitudes[i];
		}
		return value;
	}
}
