// Stand-in for Minecraft's net.minecraft.world.level.levelgen.heightproviders.VeryBiasedToBottomHeight: a height range strongly biased to its bottom, drawn as the game draws it.
package net.minecraft.world.level.levelgen.heightproviders;

import java.util.Random;

import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.WorldGenerationContext;

public class VeryBiasedToBottomHeight extends HeightProvider
{
	private final VerticalAnchor minInclusive;
	private final VerticalAnchor maxInclusive;
	private final int inner;

	private VeryBiasedToBottomHeight(VerticalAnchor minInclusive, VerticalAnchor maxInclusive, int inner)
	{
		this.minInclusive = minInclusive;
		this.maxInclusive = maxInclusive;
		this.inner = inner;
	}

	public static VeryBiasedToBottomHeight m_162058_(VerticalAnchor minInclusive, VerticalAnchor maxInclusive, int inner)
	{
		return new VeryBiasedToBottomHeight(minInclusive, maxInclusive, inner);
	}

	@Override
	public int sample(Random random, WorldGenerationContext context)
	{
		int min = this.minInclusive.m_142322_(context);
		int max = this.maxInclusive.m_142322_(context);
		// An empty range gives min without the warning the game logs.
		if (max - min - this.inner + 1 <= 0)
			return min;
		int upper = between(random, min + this.inner, max);
		return between(random, min, between(random, min, upper - 1) - 1 + this.inner);
	}

	private static int between(Random random, int min, int max)
	{
		return min >= max ? min : min + random.nextInt(max - min + 1);
	}
}
