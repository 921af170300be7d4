package com.zalrovia.blue_skies.blocks.natural;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * A crop two blocks tall. The lower half grows and the upper half copies its age; breaking either
 * half breaks both.
 */
public class SkyDoubleCropBlock extends SkyCropBlock
{
	public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;

	public SkyDoubleCropBlock(Supplier<Item> seed, int maxHeight)
	{
		super(seed, maxHeight);
		// Defaults to the lower half; the upper half is set only once the crop is placed.
		this.m_49959_(this.m_49966_().m_61124_(HALF, DoubleBlockHalf.LOWER));
	}

	@Override
	@Nullable
	public BlockState m_5573_(BlockPlaceContext context)
	{
		// Needs room for the upper half.
		return context.m_43725_().m_46859_(context.m_8083_().m_7494_()) ? super.m_5573_(context) : null;
	}

	/**
	 * This runs after the lower half is placed, and the room above was already checked at
	 * placement.
	 */
	@Override
	public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
	{
		// Flag 3 updates neighbours and sends the change to clients.
		level.m_7731_(pos.m_7494_(), state.m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
	}

	@Override
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos)
	{
		// The lower half uses the crop's soil check.
		if (state.m_61143_(HALF) == DoubleBlockHalf.LOWER)
			return super.m_7898_(state, level, pos);

		BlockState below = level.m_8055_(pos.m_7495_());
		// An upper half stands only on a lower half of this same block.
		return below.m_60713_(this) && below.m_61143_(HALF) == DoubleBlockHalf.LOWER;
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos)
	{
		DoubleBlockHalf half = state.m_61143_(HALF);

		// Each half needs the other beside it, across the vertical.
		if (facing.m_122434_() == Direction.Axis.Y && half == DoubleBlockHalf.LOWER == (facing == Direction.UP))
		{
			// A missing partner, or one of the same half, turns this half to air, and the other
			// half then sees no partner and follows.
			if (!facingState.m_60713_(this) || facingState.m_61143_(HALF) == half)
				return Blocks.f_50016_.m_49966_();

			// The upper half follows the lower one as it grows.
			if (half == DoubleBlockHalf.UPPER)
				return state.m_61124_(AGE, facingState.m_61143_(AGE));
		}

		return super.m_7417_(state, facing, facingState, level, currentPos, facingPos);
	}

	@Override
	public boolean m_6724_(BlockState state)
	{
		// Only the lower half grows on its own.
		return state.m_61143_(HALF) == DoubleBlockHalf.LOWER && super.m_6724_(state);
	}

	@Override
	public void m_52263_(Level level, BlockPos pos, BlockState state)
	{
		// Bone meal on the upper half grows the lower one.
		if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER)
			super.m_52263_(level, pos.m_7495_(), level.m_8055_(pos.m_7495_()));
		else
			super.m_52263_(level, pos, state);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		// The parent's AGE is added as well, and HALF goes on top of it.
		super.m_7926_(builder);
		builder.m_61104_(HALF);
	}
}
