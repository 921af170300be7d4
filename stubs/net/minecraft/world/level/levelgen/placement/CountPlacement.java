// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.CountPlacement: how many times a feature is tried.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.valueproviders.IntProvider;

public class CountPlacement extends PlacementModifier
{
	private final IntProvider count;
	private final int fixedCount;

	private CountPlacement(IntProvider count, int fixedCount)
	{
		this.count = count;
		this.fixedCount = fixedCount;
	}

	public static CountPlacement m_191630_(IntProvider count)
	{
		return new CountPlacement(count, 0);
	}

	public static CountPlacement m_191628_(int count)
	{
		return new CountPlacement(null, count);
	}

	@Override
	public Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos)
	{
		// A negative count throws here; Minecraft yields no positions.
		return Stream.generate(() -> pos).limit(this.count == null ? this.fixedCount : this.count.sample(random));
	}
}
