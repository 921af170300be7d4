package com.zalrovia.structure_gel.api.structure.base;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Changes each block of a template as it is placed, after the processors have run.
 */
public interface IModifyState
{
	/**
	 * Returns the state to place at the position, or null to place nothing there.
	 */
	@Nullable
	BlockState modifyState(ServerLevelAccessor level, Random rand, BlockPos pos, BlockState originalState);
}
