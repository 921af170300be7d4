package com.zalrovia.blue_skies.blocks.natural;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/**
 * A reed growing in columns from the shallows' floor up through the water. The highest block of a
 * column is its TOP. On random ticks the top grows upward, through water and on into the air,
 * until MAX_DRY blocks of the column stand out of the water.
 */
public class GlimmerReedBlock extends BushBlock implements SimpleWaterloggedBlock
{
	public static final BooleanProperty TOP = BooleanProperty.m_61465_("top");
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	/**
	 * Growth stops once this many blocks of the column stand out of the water.
	 */
	private static final int MAX_DRY = 3;
	/**
	 * One random tick in this many grows the column.
	 */
	private static final int GROWTH_CHANCE = 5;

	public GlimmerReedBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		// A lone reed is its own top and holds no water.
		this.m_49959_(this.m_49966_().m_61124_(TOP, true).m_61124_(WATERLOGGED, false));
	}

	@Override
	protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos)
	{
		// Stands on the reed below it, or on any solid floor.
		return state.m_60713_(this) || state.m_60783_(level, pos, Direction.UP);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		BlockPos pos = context.m_8083_();
		// TOP is false only when a reed already stands above. Only a water source waterlogs it;
		// flowing water does not.
		return this.m_49966_().m_61124_(TOP, !context.m_43725_().m_8055_(pos.m_7494_()).m_60713_(this)).m_61124_(WATERLOGGED, context.m_43725_().m_6425_(pos).m_76152_() == Fluids.f_76193_);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos)
	{
		// Done before the parent's survival check, so the water tick is scheduled even if the reed
		// then breaks.
		if (state.m_61143_(WATERLOGGED))
			level.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));

		BlockState updated = super.m_7417_(state, facing, facingState, level, currentPos, facingPos);

		// A reed is the top as long as no reed stands on it.
		return facing == Direction.UP && updated.m_60713_(this) ? updated.m_61124_(TOP, !facingState.m_60713_(this)) : updated;
	}

	@Override
	public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random rand)
	{
		BlockPos above = pos.m_7494_();
		// Only a source counts as water here. Flowing water above is neither source nor air, so it
		// stops growth.
		boolean water = level.m_6425_(above).m_76152_() == Fluids.f_76193_;

		// The reed below stops being the top through its shape update.
		if (state.m_61143_(TOP) && (level.m_46859_(above) || water) && this.countDry(level, pos) < MAX_DRY && rand.nextInt(GROWTH_CHANCE) == 0)
			level.m_46597_(above, this.m_49966_().m_61124_(WATERLOGGED, water));
	}

	/**
	 * Counts the reeds out of the water from pos down to the bottom of the column.
	 */
	private int countDry(BlockGetter level, BlockPos pos)
	{
		int dry = 0;

		// Walks down until the first block that is not a reed. A dry reed below the waterline is
		// counted too.
		for (BlockState state = level.m_8055_(pos); state.m_60713_(this); state = level.m_8055_(pos))
		{
			if (!state.m_61143_(WATERLOGGED))
				dry++;

			pos = pos.m_7495_();
		}

		return dry;
	}

	@Override
	public FluidState m_5888_(BlockState state)
	{
		// A still source while waterlogged, otherwise no fluid.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : Fluids.f_76191_.m_76145_();
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(TOP, WATERLOGGED);
	}
}
