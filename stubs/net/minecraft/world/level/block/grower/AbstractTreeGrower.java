// Stand-in for Minecraft's net.minecraft.world.level.block.grower.AbstractTreeGrower: picks the tree feature a sapling grows into, and grows it.
package net.minecraft.world.level.block.grower;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public abstract class AbstractTreeGrower
{
	@Nullable
	protected abstract ConfiguredFeature<?, ?> m_6486_(Random random, boolean largeHive);

	/**
	 * The sapling makes way for the tree, and comes back where the tree does not fit.
	 */
	public void growTree(ServerLevel level, BlockPos pos, BlockState state, Random random)
	{
		// Always asks without the flower flag; the game sets it when flowers are near.
		ConfiguredFeature<?, ?> tree = this.m_6486_(random, false);
		level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 4);
		if (tree == null || !tree.m_65385_(level, level.m_7726_().m_8481_(), random, pos))
			level.m_7731_(pos, state, 4);
	}
}
