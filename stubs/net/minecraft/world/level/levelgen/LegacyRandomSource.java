// Stand-in for Minecraft's net.minecraft.world.level.levelgen.LegacyRandomSource: the 48-bit linear congruential generator of java.util.Random.
package net.minecraft.world.level.levelgen;

import java.util.Random;

/**
 * Unlike the game's source, this one never throws when two threads use it at once.
 */
public class LegacyRandomSource implements RandomSource
{
	private final Random random;

	public LegacyRandomSource(long seed)
	{
		this.random = new Random(seed);
	}

	@Override
	public void setSeed(long seed)
	{
		this.random.setSeed(seed);
	}

	@Override
	public int nextInt()
	{
		return this.random.nextInt();
	}

	@Override
	public int nextInt(int bound)
	{
		return this.random.nextInt(bound);
	}

	@Override
	public long nextLong()
	{
		return this.random.nextLong();
	}

	@Override
	public boolean nextBoolean()
	{
		return this.random.nextBoolean();
	}

	@Override
	public float nextFloat()
	{
		return this.random.nextFloat();
	}

	@Override
	public double nextDouble()
	{
		return this.random.nextDouble();
	}

	@Override
	public double nextGaussian()
	{
		return this.random.nextGaussian();
	}
}
