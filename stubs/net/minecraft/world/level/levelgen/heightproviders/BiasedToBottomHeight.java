// Stand-in for Minecraft's net.minecraft.world.level.levelgen.heightproviders.BiasedToBottomHeight: a height range biased to its bottom, kept as given.
package net.minecraft.world.level.levelgen.heightproviders;

import net.minecraft.world.level.levelgen.VerticalAnchor;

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
}
