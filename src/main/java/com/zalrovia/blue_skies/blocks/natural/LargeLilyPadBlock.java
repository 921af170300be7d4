package com.zalrovia.blue_skies.blocks.natural;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WaterlilyBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A lily pad two blocks by two. Each block is one corner; BOTTOM_L is the one placed first and the
 * others lie forward along FACING and to its right. The four stand or fall together.
 */
public class LargeLilyPadBlock extends WaterlilyBlock
{
	public static final EnumProperty<Corner> CORNER = EnumProperty.m_61587_("corner", Corner.class);
	public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

	/**
	 * A thin pad over the whole block, so the four corners read as one surface.
	 */
	private static final VoxelShape SHAPE = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 1.5D, 16.0D);

	public LargeLilyPadBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		this.m_49959_(this.m_49966_().m_61124_(CORNER, Corner.BOTTOM_L).m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		return LargeLilyPadBlock.SHAPE;
	}

	@Override
	@Nullable
	public BlockState m_5573_(BlockPlaceContext context)
	{
		Level level = context.m_43725_();
		BlockPos pos = context.m_8083_();
		// The pad spreads away from the player.
		BlockState state = this.m_49966_().m_61124_(FACING, context.m_8125_());

		// Every corner needs a spot over water, empty but for the clicked one, which the item has
		// already found replaceable. Otherwise nothing is placed.
		for (Corner corner : Corner.values())
		{
			BlockPos cornerPos = corner.getOffset(pos, state.m_61143_(FACING));
			// The && binds first, so the emptiness test skips the clicked BOTTOM_L spot, while
			// survival over water is tested at all four spots.
			if (corner != Corner.BOTTOM_L && !level.m_46859_(cornerPos) || !state.m_60710_(level, cornerPos))
				return null;
		}

		return state;
	}

	@Override
	public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
	{
		// Flags 27 skip neighbour shape updates, so no corner breaks while the others are missing.
		for (Corner corner : Corner.values())
		{
			// The clicked block is already placed as BOTTOM_L by the item, so only the other three
			// are set here.
			if (corner != Corner.BOTTOM_L)
				level.m_7731_(corner.getOffset(pos, state.m_61143_(FACING)), state.m_61124_(CORNER, corner), 27);
		}
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos)
	{
		// The parent check runs first, so a corner no longer over water breaks on its own.
		BlockState updated = super.m_7417_(state, facing, facingState, level, currentPos, facingPos);

		if (updated.m_60795_())
			return updated;

		// Losing any corner breaks this one too; the breaks spread until the whole pad is gone.
		Direction padFacing = state.m_61143_(FACING);
		// Works back to BOTTOM_L from this corner, then checks all four corners, this one
		// included.
		BlockPos origin = state.m_61143_(CORNER).getOrigin(currentPos, padFacing);

		for (Corner corner : Corner.values())
		{
			BlockState cornerState = level.m_8055_(corner.getOffset(origin, padFacing));
			// A corner of another pad, or one with another facing, counts as missing, so adjacent
			// pads never hold each other up.
			if (!cornerState.m_60713_(this) || cornerState.m_61143_(CORNER) != corner || cornerState.m_61143_(FACING) != padFacing)
				return Blocks.f_50016_.m_49966_();
		}

		return updated;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(CORNER, FACING);
	}

	public static enum Corner implements StringRepresentable
	{
		/**
		 * forward steps along FACING and right steps along its clockwise side. BOTTOM_L, at 0 and
		 * 0, is the origin of the pad.
		 */
		BOTTOM_L("bottom_l", 0, 0),
		BOTTOM_R("bottom_r", 0, 1),
		TOP_L("top_l", 1, 0),
		TOP_R("top_r", 1, 1);

		private final String name;
		private final int forward;
		private final int right;

		Corner(String name, int forward, int right)
		{
			this.name = name;
			this.forward = forward;
			this.right = right;
		}

		/**
		 * Where this corner lies for a pad whose BOTTOM_L corner is at pos.
		 */
		public BlockPos getOffset(BlockPos pos, Direction facing)
		{
			// Example: origin 4,64,6 facing north, so TOP_R lies one north and one east, at
			// 5,64,5.
			return pos.m_5484_(facing, this.forward).m_5484_(facing.m_122427_(), this.right);
		}

		/**
		 * The reverse of getOffset: the BOTTOM_L position of a pad with this corner at pos.
		 */
		public BlockPos getOrigin(BlockPos pos, Direction facing)
		{
			// Example: TOP_R at 5,64,5 facing north steps one south and one west, back to 4,64,6.
			return pos.m_5484_(facing, -this.forward).m_5484_(facing.m_122427_(), -this.right);
		}

		@Override
		public String m_7912_()
		{
			return this.name;
		}
	}
}
