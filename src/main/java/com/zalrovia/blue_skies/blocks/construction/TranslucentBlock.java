/*
 * Full block that supplies a lazily resolved set of culling blocks through ITranslucentBlock and
 * hides a face only when the neighbouring state belongs to this same block.
 */
package com.zalrovia.blue_skies.blocks.construction;

import com.zalrovia.blue_skies.blocks.util.ITranslucentBlock;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TranslucentBlock extends Block implements ITranslucentBlock
{
	/**
	 * Resolved through get() on every getCullingBlocks call, so the set need not exist when the
	 * block is constructed.
	 */
	private final Supplier<Set<Block>> cullingBlocks;

	public TranslucentBlock(BlockBehaviour.Properties properties, Supplier<Set<Block>> cullingBlocks)
	{
		super(properties);
		this.cullingBlocks = cullingBlocks;
	}

	@Override
	public Set<Block> getCullingBlocks()
	{
		return this.cullingBlocks.get();
	}

	@Override
	public boolean m_6104_(BlockState state, BlockState neighbor, Direction face)
	{
		// Returns true only for a neighbour of this exact block, whatever the face or this block's
		// own state.
		return neighbor.m_60713_(this);
	}
}
