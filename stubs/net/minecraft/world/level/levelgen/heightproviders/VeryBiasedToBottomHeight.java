// Stand-in for Minecraft's net.minecraft.world.level.levelgen.heightproviders.VeryBiasedToBottomHeight: a height range strongly biased to its bottom, kept as given.
package net.minecraft.world.level.levelgen.heightproviders;

import net.minecraft.world.level.levelgen.VerticalAnchor;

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
}
