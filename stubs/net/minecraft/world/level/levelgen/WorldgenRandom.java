// Stand-in for Minecraft's net.minecraft.world.level.levelgen.WorldgenRandom: a java.util.Random drawing its bits from a RandomSource, seeded for a chunk's structures and features as the game seeds it.
package net.minecraft.world.level.levelgen;

import java.util.Random;
import java.util.function.LongFunction;

@SuppressWarnings("serial")
public class WorldgenRandom extends Random implements RandomSource
{
	private final RandomSource randomSource;

	public WorldgenRandom(RandomSource randomSource)
	{
		super(0L);
		this.randomSource = randomSource;
	}

	@Override
	protected int next(int bits)
	{
		return this.randomSource.nextInt() >>> (32 - bits);
	}

	@Override
	public synchronized void setSeed(long seed)
	{
		if (this.randomSource != null)
			this.randomSource.setSeed(seed);
	}

	public void setLargeFeatureSeed(long seed, int chunkX, int chunkZ)
	{
		this.setSeed(seed);
		long x = this.nextLong();
		long z = this.nextLong();
		this.setSeed(chunkX * x ^ chunkZ * z ^ seed);
	}

	public long setDecorationSeed(long seed, int blockX, int blockZ)
	{
		this.setSeed(seed);
		long decorationSeed = blockX * (this.nextLong() | 1L) + blockZ * (this.nextLong() | 1L) ^ seed;
		this.setSeed(decorationSeed);
		return decorationSeed;
	}

	public void setFeatureSeed(long decorationSeed, int index, int step)
	{
		this.setSeed(decorationSeed + index + 10000L * step);
	}

	public static enum Algorithm
	{
		/**
		 * This stub has only the legacy algorithm; the game's enum also offers a Xoroshiro one.
		 */
		LEGACY(LegacyRandomSource::new);

		private final LongFunction<RandomSource> constructor;

		private Algorithm(LongFunction<RandomSource> constructor)
		{
			this.constructor = constructor;
		}

		public RandomSource m_190084_(long seed)
		{
			return this.constructor.apply(seed);
		}
	}
}
