/*
 * Defines a small block that can sit on a floor, hang from a ceiling or fix to one of four walls,
 * and can hold water. Placement tries each direction the placement context offers and builds a
 * candidate state for it. It keeps the first candidate that passes m_60710_, where the overridden
 * m_7898_ hands the state's direction to isValidFace. The outline shape is picked from six
 * prebuilt shapes by face and facing. The waterlogged flag drives both the reported fluid and the
 * water tick scheduled on every neighbour update.
 */
package com.zalrovia.blue_skies.blocks.construction;

import com.zalrovia.structure_gel.api.util.VoxelShapeUtil;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WallMoonstoneBlock extends FaceAttachedHorizontalDirectionalBlock implements SimpleWaterloggedBlock
{
	/**
	 * Registered in m_7926_ alongside the two inherited properties, so every state of this block
	 * carries it.
	 */
	private static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	// floor
	private static final VoxelShape FLOOR = Block.m_49796_(4.0D, 0.0D, 4.0D, 12.0D, 2.0D, 12.0D);
	/**
	 * Built by mirroring FLOOR along the Y axis, so the ceiling shape follows any edit to the
	 * floor box.
	 */
	private static final VoxelShape CEILING = VoxelShapeUtil.mirror(FLOOR, Direction.Axis.Y);

	// wall
	private static final VoxelShape NORTH = Block.m_49796_(4.0D, 4.0D, 14.0D, 12.0D, 12.0D, 16.0D);
	/**
	 * The other three wall shapes are rotations of NORTH, so editing NORTH's box changes all four.
	 */
	private static final VoxelShape SOUTH = VoxelShapeUtil.rotate(NORTH, Direction.SOUTH);
	private static final VoxelShape EAST = VoxelShapeUtil.rotate(NORTH, Direction.EAST);
	private static final VoxelShape WEST = VoxelShapeUtil.rotate(NORTH, Direction.WEST);

	public WallMoonstoneBlock(BlockBehaviour.Properties builder)
	{
		super(builder);
		// Defaults to a NORTH-facing, WALL-attached, dry state; m_5573_ overwrites all three
		// values when the block is placed.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH).m_61124_(f_53179_, AttachFace.WALL).m_61124_(WATERLOGGED, false));
	}

	@Override
	public boolean m_7898_(BlockState state, LevelReader worldIn, BlockPos pos)
	{
		// Takes the direction m_53200_ gives for the state, passes it through m_122424_ and then
		// to isValidFace, so placement and later checks share one test.
		return isValidFace(worldIn, pos, m_53200_(state).m_122424_());
	}

	/**
	 * Looks at the block one step from pos in the given direction, and is public and static so it
	 * can run without an instance.
	 */
	public static boolean isValidFace(LevelReader worldIn, BlockPos pos, Direction direction)
	{
		BlockPos blockpos = pos.m_142300_(direction);

		// On the Y axis a neighbour whose block is in either tag is accepted at once; horizontal
		// directions, and vertical neighbours in neither tag, fall through to m_60783_ on the
		// neighbour, tested on the face m_122424_ gives for direction.
		if (direction.m_122434_() == Direction.Axis.Y && (BlockTags.f_13039_.m_8110_(worldIn.m_8055_(blockpos).m_60734_()) || (BlockTags.f_13032_.m_8110_(worldIn.m_8055_(blockpos).m_60734_()))))
			return true;

		return worldIn.m_8055_(blockpos).m_60783_(worldIn, blockpos, direction.m_122424_());
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		// All three properties must be listed here, or the constructor and m_5573_ could not set
		// them on a state.
		builder.m_61104_(f_53179_, f_54117_, WATERLOGGED);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
	{
		// Any face other than CEILING or WALL falls through to FLOOR; within WALL, any facing
		// other than NORTH, SOUTH or EAST gets WEST.
		switch (state.m_61143_(f_53179_))
		{
		default:
			return FLOOR;
		case CEILING:
			return CEILING;
		case WALL:
			switch (state.m_61143_(f_54117_))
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
	}

	public FluidState m_5888_(BlockState state)
	{
		// Reports a still water fluid state only while WATERLOGGED is true, and the empty fluid
		// state otherwise.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : Fluids.f_76191_.m_76145_();
	}

	@Override
	public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos)
	{
		// A waterlogged block schedules a water tick at its own position on every neighbour
		// update, using water's delay for this world; the returned state is then left to the
		// parent class.
		if (stateIn.m_61143_(WATERLOGGED))
		{
			worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
		}

		return super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
	}

	@Nullable
	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		// Directions are tried in the order m_6232_ yields them, and the loop stops at the first
		// candidate m_60710_ accepts. UP gives CEILING and DOWN gives FLOOR, both with the facing
		// from m_8125_; a horizontal direction gives WALL, with the facing set to m_122424_ of it.
		// Example: if DOWN comes first and fails, but a horizontal direction passes next, the
		// result is a WALL state.
		for (Direction direction : context.m_6232_())
		{
			BlockState blockstate;
			if (direction.m_122434_() == Direction.Axis.Y)
				blockstate = this.m_49966_().m_61124_(f_53179_, direction == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR).m_61124_(f_54117_, context.m_8125_());
			else
				blockstate = this.m_49966_().m_61124_(f_53179_, AttachFace.WALL).m_61124_(f_54117_, direction.m_122424_());

			if (blockstate.m_60710_(context.m_43725_(), context.m_8083_()))
				return blockstate.m_61124_(WATERLOGGED, context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_);
		}

		// Reached only when no direction gave an accepted state, so the caller receives no state
		// to place.
		return null;
	}
}
