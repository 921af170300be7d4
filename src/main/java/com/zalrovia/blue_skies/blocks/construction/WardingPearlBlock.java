/*
 * Defines a free-standing block that rests on the block below and can hold water, with one fixed
 * shape. Placement only sets the waterlogged flag from the fluid at the spot. The overridden
 * m_7898_ asks m_49863_ about the block below on its UP face. A neighbour update from DOWN turns
 * the block into the default state of f_50016_ once that check fails, while updates from other
 * sides leave it as is, apart from the water tick a waterlogged block schedules.
 */
package com.zalrovia.blue_skies.blocks.construction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WardingPearlBlock extends Block implements SimpleWaterloggedBlock
{
	/**
	 * Public so other code can read or set the waterlogged flag on this block's states.
	 */
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
	/**
	 * Union of two boxes, built once and returned for every state, since the shape does not change
	 * with the waterlogged flag.
	 */
	private static final VoxelShape SHAPE = Shapes.m_83110_(Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 7.0D, 11.0D), Block.m_49796_(6.0D, 7.0D, 6.0D, 11.0D, 7.0D, 11.0D));

	public WardingPearlBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		// The default state is dry; m_5573_ sets the flag from the fluid at the spot.
		this.m_49959_(this.m_49966_().m_61124_(WATERLOGGED, false));
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		return SHAPE;
	}

	@Override
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos)
	{
		// Support is judged only from the block at m_7495_ of pos, tested on its UP face; side
		// neighbours play no part.
		return m_49863_(level, pos.m_7495_(), Direction.UP);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		// Never returns null and runs no support check here, so a state is always produced
		// whatever lies below.
		return this.m_49966_().m_61124_(WATERLOGGED, context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos)
	{
		// A waterlogged block schedules a water tick at its position on every neighbour update,
		// using water's delay for this level.
		if (state.m_61143_(WATERLOGGED))
			level.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));

		// Only an update coming from DOWN re-runs m_7898_; if it fails, the default state of
		// f_50016_ replaces this block, and any other side returns the state unchanged.
		return facing == Direction.DOWN && !this.m_7898_(state, level, currentPos) ? Blocks.f_50016_.m_49966_() : state;
	}

	public FluidState m_5888_(BlockState state)
	{
		// Still water while WATERLOGGED is true, the empty fluid state otherwise.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : Fluids.f_76191_.m_76145_();
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		// WATERLOGGED is the only property, so this block has exactly two states.
		builder.m_61104_(WATERLOGGED);
	}
}
