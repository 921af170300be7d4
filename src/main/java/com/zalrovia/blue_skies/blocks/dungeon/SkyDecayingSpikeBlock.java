/*
 * A spike that removes itself a random 60 to 159 ticks after it is placed or after any neighbour
 * update, and that can hold water. Placement records whether water is already at the target
 * position. m_7417_ keeps that water ticking and reschedules the removal. m_6807_ schedules
 * removal only when a different block was replaced. The DOWNWARD property picks between the
 * hanging and standing shapes; it is true by default and never set during placement.
 */
package com.zalrovia.blue_skies.blocks.dungeon;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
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

public class SkyDecayingSpikeBlock extends Block
{
	/**
	 * The downward form reaches from the top face down to y 3. The upward form mirrors it, rising
	 * from the floor to y 13.
	 */
	private static final VoxelShape DOWNWARD_SHAPE = Shapes.m_83110_(Block.m_49796_(2.0D, 5.0D, 2.0D, 14.0D, 16.0D, 14.0D), Block.m_49796_(3.0D, 3.0D, 3.0D, 13.0D, 13.0D, 13.0D));
	private static final VoxelShape UPWARD_SHAPE = Shapes.m_83110_(Block.m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 11.0D, 14.0D), Block.m_49796_(3.0D, 0.0D, 3.0D, 13.0D, 13.0D, 13.0D));

	public static final BooleanProperty DOWNWARD = BooleanProperty.m_61465_("downward");
	private static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public SkyDecayingSpikeBlock()
	{
		super(BlockBehaviour.Properties.m_60926_(Blocks.f_50652_).m_60977_());
		// The default state hangs downward and is dry. Placement overrides only the water flag, so
		// placed spikes always hang.
		this.m_49959_(super.m_49966_().m_61124_(DOWNWARD, true).m_61124_(WATERLOGGED, false));
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
	{
		return state.m_61143_(DOWNWARD) ? DOWNWARD_SHAPE : UPWARD_SHAPE;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(DOWNWARD, WATERLOGGED);
	}

	@Override
	public void m_7458_(BlockState state, ServerLevel worldIn, BlockPos pos, Random random)
	{
		// The scheduled tick destroys the spike at its own position, ending the decay timer
		// started below.
		worldIn.m_46961_(pos, false);
	}

	@Override
	public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos pos, BlockPos facingPos)
	{
		if (stateIn.m_61143_(WATERLOGGED))
		{
			// A waterlogged spike schedules a fluid tick for water at water's own tick delay.
			worldIn.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
		}

		// Every neighbour update reschedules the decay 60 to 159 ticks ahead: nextInt(100) returns
		// 0 to 99, plus 60. For example, 0 gives 60.
		int delay = RANDOM.nextInt(100) + 60;
		worldIn.m_186460_(pos, this, delay);
		return stateIn;
	}

	@Override
	public void m_6807_(BlockState state, Level worldIn, BlockPos pos, BlockState oldState, boolean isMoving)
	{
		// Only a real block change, such as placing over air, starts the timer. Changing DOWNWARD
		// or WATERLOGGED keeps the same block and schedules nothing here.
		if (oldState.m_60734_() != state.m_60734_())
		{
			int delay = RANDOM.nextInt(100) + 60;
			worldIn.m_186460_(pos, this, delay);
		}
	}

	@Override
	public FluidState m_5888_(BlockState state)
	{
		// Exposes water only while WATERLOGGED is set; otherwise it reports the empty fluid's
		// default state.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : Fluids.f_76191_.m_76145_();
	}

	@Nullable
	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		// Compares only the fluid type at the target position against the same fluid used for
		// waterlogging above.
		return super.m_49966_().m_61124_(WATERLOGGED, context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_);
	}
}
