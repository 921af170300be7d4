/*
 * A block whose collision box is 2/16 lower than a full cube, so entities sink slightly into it.
 * Its other shapes stay full cubes. Mobs cannot path through it, and anything stepping on it is
 * slowed horizontally.
 */
package com.zalrovia.blue_skies.blocks.natural;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SkyMudBlock extends Block
{
	/**
	 * The box is 16 x 14 x 16 pixels, leaving the top 2 pixels open for entities to sink into.
	 */
	private static final VoxelShape SHAPE = m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 14.0D, 16.0D);

	public SkyMudBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	public VoxelShape m_5939_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
	{
		return SHAPE;
	}

	public VoxelShape m_7947_(BlockState state, BlockGetter reader, BlockPos pos)
	{
		return Shapes.m_83144_();
	}

	public VoxelShape m_5909_(BlockState state, BlockGetter reader, BlockPos pos, CollisionContext context)
	{
		return Shapes.m_83144_();
	}

	@Override
	public boolean m_7357_(BlockState state, BlockGetter worldIn, BlockPos pos, PathComputationType type)
	{
		return false;
	}

	/**
	 * Scales horizontal velocity by 0.85 on each step callback and leaves vertical velocity
	 * unchanged. For example, 0.2 becomes 0.17 and then 0.1445.
	 */
	@Override
	public void m_141947_(Level world, BlockPos blockPos, BlockState state, Entity entity)
	{
		entity.m_20256_(entity.m_20184_().m_82542_(0.85F, 1.0D, 0.85F));
	}
}
