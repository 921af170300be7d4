/*
 * A crystal block that can face any of the directions in FACING and can be waterlogged. It stays
 * only while the block behind it, one step along the reverse of FACING, passes m_60783_ toward
 * FACING. When that check fails during a neighbour update, the block is replaced by
 * Blocks.f_50016_'s default state. Placement points it at the clicked face, except when it is
 * placed on another crystal facing the same way, in which case it is flipped.
 */
package com.zalrovia.blue_skies.blocks.natural;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WallCrystalBlock extends DirectionalBlock implements SimpleWaterloggedBlock
{
	public static final EnumProperty<Direction> FACING = BlockStateProperties.f_61372_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public WallCrystalBlock(Properties builder)
	{
		super(builder);
		// A new crystal defaults to facing UP and not waterlogged, until m_5573_ picks real
		// values.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.UP).m_61124_(WATERLOGGED, false));
	}

	/**
	 * Get's the block's shape on the world.
	 */
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
	{
		// The returned shape ignores FACING and position, so every orientation has the same
		// outline.
		return Shapes.m_83144_();
	}

	@Override
	public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos)
	{
		Direction facing = state.m_61143_(FACING);
		// The supporting block is found by stepping against FACING; for FACING UP, the check is on
		// pos.m_142300_(DOWN) with face UP.
		BlockPos offset = pos.m_142300_(facing.m_122424_());
		return world.m_8055_(offset).m_60783_(world, offset, facing);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public FluidState m_5888_(BlockState state)
	{
		// A waterlogged crystal reports a still water state, and a dry one reports the empty fluid
		// state.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : Fluids.f_76191_.m_76145_();
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos)
	{
		if (state.m_61143_(WATERLOGGED))
		{
			// Schedules a water tick so that the fluid around a waterlogged crystal keeps flowing
			// after neighbour changes.
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}

		// Support is checked again on every neighbour update, so a crystal whose backing block is
		// removed becomes air.
		return !state.m_60710_(world, currentPos) ? Blocks.f_50016_.m_49966_() : state;
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		Direction direction = context.m_43719_();
		BlockState blockstate = context.m_43725_().m_8055_(context.m_8083_().m_142300_(direction.m_122424_()));
		// Example: when clicking face UP, the block looked at is pos.m_142300_(DOWN); if that is a
		// crystal facing UP, the new one faces DOWN, otherwise it faces UP. In both branches,
		// WATERLOGGED is true only when the target cell already holds water.
		return blockstate.m_60713_(this) && blockstate.m_61143_(FACING) == direction ? this.m_49966_().m_61124_(FACING, direction.m_122424_()).m_61124_(WATERLOGGED, Boolean.valueOf(context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_)) : this.m_49966_().m_61124_(FACING, direction).m_61124_(WATERLOGGED, Boolean.valueOf(context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_));
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot)
	{
		// Only FACING is rotated, and WATERLOGGED carries over unchanged; m_6943_ below mirrors it
		// the same way.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn)
	{
		return state.m_61124_(FACING, mirrorIn.m_54848_(state.m_61143_(FACING)));
	}
}
