/*
 * Lets a block hide a face that touches one of the blocks in its getCullingBlocks set, by
 * comparing the two blocks' shapes on the shared side; implementers supply only the set.
 */
package com.zalrovia.blue_skies.blocks.util;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public interface ITranslucentBlock
{
	@OnlyIn(Dist.CLIENT)
	default boolean isSideInvisible(BlockGetter world, BlockState state, BlockState adjacentState, Direction side, BlockPos pos)
	{
		if (this.getCullingBlocks().contains(adjacentState.m_60734_()))
		{
			// Returns the negation of Shapes.m_83157_ under f_82683_, applied to the neighbour's
			// face toward this block and this block's face toward the neighbour. Neighbours
			// outside the set never hide the face.
			return !Shapes.m_83157_(adjacentState.m_60816_(world, pos.m_142300_(side)).m_83263_(side.m_122424_()), state.m_60816_(world, pos).m_83263_(side), BooleanOp.f_82683_);
		}

		return false;
	}

	Set<Block> getCullingBlocks();
}
