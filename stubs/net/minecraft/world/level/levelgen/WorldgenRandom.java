// Stand-in for Minecraft's net.minecraft.world.level.levelgen.WorldgenRandom: a java.util.Random drawing its bits from a RandomSource.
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

	public static enum Algorithm
	{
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
