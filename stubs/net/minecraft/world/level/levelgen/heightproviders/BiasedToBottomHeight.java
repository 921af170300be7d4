// Stand-in for Minecraft's net.minecraft.world.level.levelgen.heightproviders.BiasedToBottomHeight: a height range biased to its bottom, drawn as the game draws it.
package net.minecraft.world.level.levelgen.heightproviders;

import java.util.Random;

import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.WorldGenerationContext;

public class BiasedToBottomHeight extends HeightProvider
{
	private final VerticalAnchor minInclusive;
	private final VerticalAnchor maxInclusive;
	private final int inner;

	private BiasedToBottomHeight(VerticalAnchor minInclusive, VerticalAnchor maxInclusive, int inner)
	{
		this.minInclusive = minInclusive;
		this.maxInclusive = maxInclusive;
		this.inner = inner;
	}

	public static BiasedToBottomHeight m_161931_(VerticalAnchor minInclusive, VerticalAnchor maxInclusive, int inner)
	{
		return new BiasedToBottomHeight(minInclusive, maxInclusive, inner);
	}

	@Override
	public int sample(Random random, WorldGenerationContext context)
	{
		int min = this.minInclusive.m_142322_(context);
		int range = this.maxInclusive.m_142322_(context) - min - this.inner + 1;
		// An empty range gives min without the warning the game logs.
		return range <= 0 ? min : min + random.nextInt(random.nextInt(range) + this.inner);
	}
}
