/*
 * A seafloor shrub that always holds a water source and takes no other fluid. It can be placed
 * only where a water source already is. It stands on any block whose top face is sturdy. Each
 * shape update that leaves it standing schedules a water tick, so the surrounding water keeps
 * reacting. It reports a full still source as its fluid, and both container hooks refuse to take
 * any fluid in.
 */
package com.zalrovia.blue_skies.blocks.natural;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.LiquidBlockContainer;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A shrub of the sea floor. Like seagrass it only lives in a water source, which it always holds,
 * and it takes no other fluid.
 */
public class BrumbleBlock extends BushBlock implements LiquidBlockContainer
{
	/**
	 * Twelve pixels wide and centred, two pixels in from each side, and twelve pixels tall.
	 */
	private static final VoxelShape SHAPE = Block.m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 12.0D, 14.0D);

	public BrumbleBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		return BrumbleBlock.SHAPE;
	}

	@Override
	protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos)
	{
		// Any block with a sturdy top face can hold it, so soil is not required; sand or stone
		// works as well.
		return state.m_60783_(level, pos, Direction.UP);
	}

	@Override
	@Nullable
	public BlockState m_5573_(BlockPlaceContext context)
	{
		// Placing it anywhere but in a water source fails.
		return context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_ ? this.m_49966_() : null;
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos)
	{
		BlockState updated = super.m_7417_(state, facing, facingState, level, currentPos, facingPos);

		// The parent returns air when the shrub can no longer stand, and only a shrub that
		// survives schedules the water tick.
		if (!updated.m_60795_())
			level.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));

		return updated;
	}

	@Override
	public FluidState m_5888_(BlockState state)
	{
		// A full, non-falling source, so the block always counts as water wherever it stands.
		return Fluids.f_76193_.m_76068_(false);
	}

	@Override
	public boolean m_6044_(BlockGetter level, BlockPos pos, BlockState state, Fluid fluid)
	{
		// No fluid may be placed into it.
		return false;
	}

	@Override
	public boolean m_7361_(LevelAccessor level, BlockPos pos, BlockState state, FluidState fluidState)
	{
		// An attempt to place fluid does nothing and reports failure.
		return false;
	}
}
