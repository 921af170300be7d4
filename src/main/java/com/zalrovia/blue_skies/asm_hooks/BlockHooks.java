/*
 * Decides whether the face between two translucent blocks is invisible by looking up the neighbour
 * on the given side and asking the first block's ITranslucentBlock implementation.
 */
package com.zalrovia.blue_skies.asm_hooks;

import com.zalrovia.blue_skies.blocks.util.ITranslucentBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class BlockHooks
{
	public static boolean isTranslucentBlock(BlockState adjacentBlockState, BlockGetter world, BlockPos pos, Direction side)
	{
		BlockState state = world.m_8055_(pos.m_142300_(side));
		// Both blocks must implement ITranslucentBlock, and then isSideInvisible on
		// adjacentBlockState's block makes the decision, with the looked-up neighbour state passed
		// alongside.
		if (adjacentBlockState.m_60734_() instanceof ITranslucentBlock translucentBlock)
			if (state.m_60734_() instanceof ITranslucentBlock)
				if (translucentBlock.isSideInvisible(world, adjacentBlockState, state, side, pos))
					return true;

		return false;
	}
}
