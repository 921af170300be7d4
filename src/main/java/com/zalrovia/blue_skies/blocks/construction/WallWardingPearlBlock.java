/*
 * Defines a block that hangs on a side wall and can hold water, with only a horizontal facing and
 * a waterlogged flag. Placement walks the context's directions, skips those whose axis fails
 * m_122479_, sets the facing from each and keeps the first state m_60710_ accepts. The overridden
 * m_7898_ asks the neighbour on the side m_122424_ gives for the facing whether it holds the
 * block. A neighbour update from that side can turn the block into the default state of f_50016_.
 * Shape, rotation and mirroring all key off the facing.
 */
package com.zalrovia.blue_skies.blocks.construction;

import com.zalrovia.structure_gel.api.util.VoxelShapeUtil;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WallWardingPearlBlock extends Block implements SimpleWaterloggedBlock
{
	/**
	 * The very property object HorizontalDirectionalBlock uses, exposed publicly so other code can
	 * read or set the facing.
	 */
	public static final DirectionProperty HORIZONTAL_FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	// wall
	private static final VoxelShape NORTH = Shapes.m_83110_(Block.m_49796_(5.0D, 2.0D, 8.0D, 11.0D, 9.0D, 14.0D), Block.m_49796_(6.0D, 9.0D, 9.0D, 10.0D, 10.0D, 13.0D));
	/**
	 * Rotations of the two-box NORTH shape, so editing NORTH's boxes changes all four wall shapes.
	 */
	private static final VoxelShape SOUTH = VoxelShapeUtil.rotate(NORTH, Direction.SOUTH);
	private static final VoxelShape EAST = VoxelShapeUtil.rotate(NORTH, Direction.EAST);
	private static final VoxelShape WEST = VoxelShapeUtil.rotate(NORTH, Direction.WEST);

	public WallWardingPearlBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		// Defaults to NORTH and dry; m_5573_ replaces both on placement.
		this.m_49959_(this.m_49966_().m_61124_(HORIZONTAL_FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
	{
		// The facing only takes horizontal values, so the default branch serves WEST.
		switch (state.m_61143_(HORIZONTAL_FACING))
		{
		case NORTH:
			return NORTH;
		case SOUTH:
			return SOUTH;
		case EAST:
			return EAST;
		default:
			return WEST;
		}
	}

	@Override
	public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos)
	{
		Direction direction = state.m_61143_(HORIZONTAL_FACING);
		// The supporting block is found by stepping from pos in m_122424_ of the facing, and it
		// must pass m_60783_ on the face named by the facing itself.
		BlockPos attachedPos = pos.m_142300_(direction.m_122424_());
		BlockState attachedState = world.m_8055_(attachedPos);
		return attachedState.m_60783_(world, attachedPos, direction);
	}

	@Override
	@Nullable
	public BlockState m_5573_(BlockPlaceContext context)
	{
		BlockState state = this.m_49966_();
		Level world = context.m_43725_();
		BlockPos pos = context.m_8083_();

		// Directions are tried in the order m_6232_ returns them; those whose axis fails m_122479_
		// are skipped, so this loop never produces a vertical facing.
		for (Direction dir : context.m_6232_())
		{
			if (dir.m_122434_().m_122479_())
			{
				Direction oppositeDir = dir.m_122424_();
				// state is reused between passes, but each pass overwrites the facing before
				// testing, so a failed try leaves nothing behind.
				state = state.m_61124_(HORIZONTAL_FACING, oppositeDir);

				if (state.m_60710_(world, pos))
					return state.m_61124_(WATERLOGGED, world.m_6425_(pos).m_76152_() == Fluids.f_76193_);
			}
		}

		// Reached only when no horizontal direction gave an accepted state.
		return null;
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos)
	{
		if (state.m_61143_(WATERLOGGED))
		{
			// A waterlogged block schedules a water tick at its own position on every neighbour
			// update, with water's delay for this world.
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}

		// Only an update from the side whose m_122424_ equals the facing can remove the block, and
		// only when m_60710_ now fails; every other update returns the state unchanged.
		return facing.m_122424_() == state.m_61143_(HORIZONTAL_FACING) && !state.m_60710_(world, currentPos) ? Blocks.f_50016_.m_49966_() : state;
	}

	public FluidState m_5888_(BlockState state)
	{
		// Still water while WATERLOGGED is true, the empty fluid state otherwise.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : Fluids.f_76191_.m_76145_();
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot)
	{
		// Rotates only the facing; WATERLOGGED carries over unchanged.
		return state.m_61124_(HORIZONTAL_FACING, rot.m_55954_(state.m_61143_(HORIZONTAL_FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn)
	{
		// Mirror turns the current facing into a Rotation, which is then handed to m_60717_ on the
		// state.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(HORIZONTAL_FACING)));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		// Both properties must be registered here for the constructor, m_5573_ and the shape
		// switch to use them.
		builder.m_61104_(HORIZONTAL_FACING, WATERLOGGED);
	}
}
