// Stand-in for Minecraft's net.minecraft.world.level.BlockGetter: reads block states, fluids and block entities by position.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter extends LevelHeightAccessor
{
	@Nullable
	BlockEntity m_7702_(BlockPos pos);

	BlockState m_8055_(BlockPos pos);

	default FluidState m_6425_(BlockPos pos)
	{
		return this.m_8055_(pos).m_60819_();
	}

	default int m_7469_()
	{
		return 15;
	}
}
