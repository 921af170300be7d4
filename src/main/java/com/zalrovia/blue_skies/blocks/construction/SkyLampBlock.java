/*
 * A lamp block with a fixed light level of 15 and a WATERLOGGED flag. Placement sets the flag from
 * the fluid already at the target position. m_5888_ reports a Fluids.f_76193_ fluid while the flag
 * is set and Fluids.f_76191_ otherwise. A neighbour update on a waterlogged lamp schedules a tick
 * for that fluid. The flag must be added in m_7926_ for the constructor's default state to set it.
 */
package com.zalrovia.blue_skies.blocks.construction;

import com.zalrovia.blue_skies.registries.SkiesSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;

public class SkyLampBlock extends Block implements SimpleWaterloggedBlock
{
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public SkyLampBlock()
	{
		// The light function ignores the state and returns 15, so the lamp shines the same whether
		// or not it is waterlogged.
		super(BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76365_).m_60978_(0.5F).m_60918_(SkiesSounds.MOONSTONE_LANTERN).m_60999_().m_60955_().m_60953_(value -> 15));
		this.m_49959_(super.m_49966_().m_61124_(WATERLOGGED, Boolean.valueOf(false)));
	}

	@Override
    public boolean m_7923_(BlockState state)
    {
       return true;
    }

	public FluidState m_5888_(BlockState state)
	{
		// The reported fluid depends only on the flag, not on anything stored at the position.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : Fluids.f_76191_.m_76145_();
	}

	@Override
	public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos)
	{
		// Only waterlogged lamps schedule a fluid tick, with the delay Fluids.f_76193_.m_6718_
		// gives for this world. The state is returned unchanged, so a neighbour change never
		// alters the lamp itself.
		if (stateIn.m_61143_(WATERLOGGED))
			worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));

		return stateIn;
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		BlockPos blockpos = context.m_8083_();
		BlockState blockstate = context.m_43725_().m_8055_(blockpos);
		// If this same block is already at the target, the result has WATERLOGGED false whatever
		// fluid is present.
		if (blockstate.m_60734_() == this)
			return blockstate.m_61124_(WATERLOGGED, false);

		FluidState ifluidstate = context.m_43725_().m_6425_(blockpos);
		// Otherwise the flag is true only when the fluid type at the position is Fluids.f_76193_;
		// any other fluid, or none, leaves it false.
		BlockState blockstate1 = this.m_49966_().m_61124_(WATERLOGGED, ifluidstate.m_76152_() == Fluids.f_76193_);
		return blockstate1;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(WATERLOGGED);
	}
}
