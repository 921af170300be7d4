// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacementModifier: one step of where a placed feature goes, turning each position into the positions it leads to.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;

public abstract class PlacementModifier
{
	public abstract Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos);
}
