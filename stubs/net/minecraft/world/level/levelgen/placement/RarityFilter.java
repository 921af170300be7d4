// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.RarityFilter: places a feature once in a given number of tries.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;

public class RarityFilter extends PlacementModifier
{
	private final int chance;

	private RarityFilter(int chance)
	{
		this.chance = chance;
	}

	public static RarityFilter m_191900_(int chance)
	{
		return new RarityFilter(chance);
	}

	@Override
	public Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos)
	{
		return random.nextFloat() < 1.0F / this.chance ? Stream.of(pos) : Stream.empty();
	}
}
