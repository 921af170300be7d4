// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.HeightRangePlacement: the heights a feature is placed at, drawn from its range.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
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

	@Override
	public Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos)
	{
		int y;
		if (this.height != null)
			y = this.height.sample(random, context);
		else
		{
			int min = this.minInclusive.m_142322_(context);
			// An empty range gives min without the warning Minecraft logs.
			y = min + random.nextInt(Math.max(1, this.maxInclusive.m_142322_(context) - min + 1));
		}
		return Stream.of(new BlockPos(pos.m_123341_(), y, pos.m_123343_()));
	}
}
