/*
 * A carpet that can hold water. A single WATERLOGGED flag in its state is set from the fluid at
 * the spot when placed. That flag is then read to report the block's fluid and to keep scheduling
 * water ticks. The carpet shape and all other behaviour come from the parent.
 */
package com.zalrovia.blue_skies.blocks.natural;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/**
 * A carpet of sea moss, which unlike a vanilla carpet can lie under water.
 */
public class SeaMossCarpetBlock extends CarpetBlock implements SimpleWaterloggedBlock
{
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public SeaMossCarpetBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		// The default state is dry, so any state not chosen at placement starts without water.
		this.m_49959_(this.m_49966_().m_61124_(WATERLOGGED, false));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		// Only a water source counts. Placed into a source, the carpet is waterlogged; placed into
		// air or flowing water, it is dry.
		return this.m_49966_().m_61124_(WATERLOGGED, context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos)
	{
		// While waterlogged, it schedules a water tick at its own spot on every neighbour change,
		// using water's tick delay. This happens before the parent's update runs.
		if (state.m_61143_(WATERLOGGED))
			level.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));

		return super.m_7417_(state, facing, facingState, level, currentPos, facingPos);
	}

	@Override
	public FluidState m_5888_(BlockState state)
	{
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : Fluids.f_76191_.m_76145_();
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(WATERLOGGED);
	}
}
