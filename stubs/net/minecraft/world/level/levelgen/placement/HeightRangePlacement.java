// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.HeightRangePlacement: the heights a feature is placed at, kept as given.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;

public class HeightRangePlacement extends PlacementModifier
{
	private final HeightProvider height;
	private final VerticalAnchor minInclusive;
	private final VerticalAnchor maxInclusive;

	private HeightRangePlacement(HeightProvider height, VerticalAnchor minInclusive, VerticalAnchor maxInclusive)
	{
		this.height = height;
		this.minInclusive = minInclusive;
		this.maxInclusive = maxInclusive;
	}

	public static HeightRangePlacement m_191683_(HeightProvider height)
	{
		return new HeightRangePlacement(height, null, null);
	}

	public static HeightRangePlacement m_191680_(VerticalAnchor minInclusive, VerticalAnchor maxInclusive)
	{
		return new HeightRangePlacement(null, minInclusive, maxInclusive);
	}
}
