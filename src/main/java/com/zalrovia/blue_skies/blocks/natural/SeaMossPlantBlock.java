/*
 * A tuft that holds the same WATERLOGGED flag as the carpet, set from the fluid where it lands,
 * and that stands on any block with a solid top. The public getStateForPlacement is used by player
 * placement. It is also used by SeaMossBlock's bone meal, which builds each tuft with it and then
 * checks that the tuft can survive there.
 */
package com.zalrovia.blue_skies.blocks.natural;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A tuft of sea moss on any solid floor, under water or in the open air.
 */
public class SeaMossPlantBlock extends BushBlock implements SimpleWaterloggedBlock
{
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	/**
	 * The outline is centred, twelve pixels wide and twelve tall, and is the same for wet and dry
	 * states.
	 */
	private static final VoxelShape SHAPE = Block.m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 12.0D, 14.0D);

	public SeaMossPlantBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		this.m_49959_(this.m_49966_().m_61124_(WATERLOGGED, false));
	}

	/**
	 * The given state fitted to the spot: waterlogged where the spot holds a water source. World
	 * generation uses it as well as the placing player.
	 */
	public BlockState getStateForPlacement(BlockState state, BlockGetter level, BlockPos pos)
	{
		// Only WATERLOGGED is changed; every other property of the given state is kept.
		return state.m_61124_(WATERLOGGED, level.m_6425_(pos).m_76152_() == Fluids.f_76193_);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		return this.getStateForPlacement(this.m_49966_(), context.m_43725_(), context.m_8083_());
	}

	@Override
	protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos)
	{
		// Replaces the parent's ground test instead of adding to it: any state whose upper face is
		// solid passes.
		return state.m_60783_(level, pos, Direction.UP);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		return SeaMossPlantBlock.SHAPE;
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos)
	{
		// Keeps the water around a waterlogged tuft flowing after a neighbour changes.
		if (state.m_61143_(WATERLOGGED))
			level.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));

		// The parent's update still decides the returned state. So the water tick is scheduled
		// even if the tuft is then replaced.
		return super.m_7417_(state, facing, facingState, level, currentPos, facingPos);
	}

	@Override
	public FluidState m_5888_(BlockState state)
	{
		// Waterlogged states report a water source fluid state; dry ones report the default state
		// of Fluids.f_76191_.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : Fluids.f_76191_.m_76145_();
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		// WATERLOGGED must be registered here so that the default state set in the constructor can
		// carry it.
		builder.m_61104_(WATERLOGGED);
	}
}
