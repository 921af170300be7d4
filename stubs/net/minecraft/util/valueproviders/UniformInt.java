// Stand-in for Minecraft's net.minecraft.util.valueproviders.UniformInt: an int drawn evenly from a range.
package net.minecraft.util.valueproviders;

import java.util.Random;

public class UniformInt extends IntProvider
{
	private final int minInclusive;
	private final int maxInclusive;

	private UniformInt(int minInclusive, int maxInclusive)
	{
		this.minInclusive = minInclusive;
		this.maxInclusive = maxInclusive;
	}

	public static UniformInt m_146622_(int minInclusive, int maxInclusive)
	{
		return new UniformInt(minInclusive, maxInclusive);
	}

	@Override
	public int sample(Random random)
	{
		return this.minInclusive + random.nextInt(this.maxInclusive - this.minInclusive + 1);
	}
}
