/*
 * A fruit tied to one leaf block, which is passed in as a supplier when the block is built. It
 * stays only while that leaf sits directly above it. When the block above changes and the fruit
 * can no longer stand, the shape update turns it into air. Its fixed settings make it easy to
 * break and let it pass light.
 */
package com.zalrovia.blue_skies.blocks.natural;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A fruit hanging from its leaves. It stays only under those leaves and falls off with them.
 */
public class FruitBlock extends Block
{
	/**
	 * Hangs from the top of the block, ten pixels long.
	 */
	private static final VoxelShape SHAPE = Block.m_49796_(4.0D, 6.0D, 4.0D, 12.0D, 16.0D, 12.0D);

	/**
	 * Each survival check calls the supplier again, so the leaf block is looked up then and not
	 * fixed at construction.
	 */
	private final Supplier<Block> leaves;

	public FruitBlock(Supplier<Block> leaves)
	{
		super(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60978_(0.2F).m_60918_(SoundType.f_56736_).m_60955_());
		this.leaves = leaves;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		return FruitBlock.SHAPE;
	}

	@Override
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos)
	{
		// Only that exact leaf block counts; any other block above, even other leaves, fails.
		return level.m_8055_(pos.m_7494_()).m_60713_(this.leaves.get());
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos)
	{
		// Only an update from above can drop the fruit; changes on the other five sides leave it
		// in place.
		return facing == Direction.UP && !state.m_60710_(level, currentPos) ? Blocks.f_50016_.m_49966_() : state;
	}
}
