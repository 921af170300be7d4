// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.SurfaceWaterDepthFilter: keeps a feature out of water deeper than given.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.Heightmap;

public class SurfaceWaterDepthFilter extends PlacementModifier
{
	private final int maxWaterDepth;

	private SurfaceWaterDepthFilter(int maxWaterDepth)
	{
		this.maxWaterDepth = maxWaterDepth;
	}

	public static SurfaceWaterDepthFilter m_191950_(int maxWaterDepth)
	{
		return new SurfaceWaterDepthFilter(maxWaterDepth);
	}

	@Override
	public Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos)
	{
		int depth = context.getHeight(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_()) - context.getHeight(Heightmap.Types.OCEAN_FLOOR, pos.m_123341_(), pos.m_123343_());
		return depth <= this.maxWaterDepth ? Stream.of(pos) : Stream.empty();
	}
}
