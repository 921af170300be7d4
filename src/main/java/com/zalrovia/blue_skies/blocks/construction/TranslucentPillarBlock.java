/*
 * Axis-rotated pillar that supplies a lazily resolved culling set through ITranslucentBlock and,
 * like the plain translucent block, hides a face only against another instance of itself.
 */
package com.zalrovia.blue_skies.blocks.construction;

import com.zalrovia.blue_skies.blocks.util.ITranslucentBlock;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TranslucentPillarBlock extends RotatedPillarBlock implements ITranslucentBlock
{
	/**
	 * get() runs on each getCullingBlocks call instead of once at construction.
	 */
	private final Supplier<Set<Block>> cullingBlocks;

	public TranslucentPillarBlock(BlockBehaviour.Properties properties, Supplier<Set<Block>> cullingBlocks)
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
		// Neither state's axis is checked, so two of these pillars match even when rotated
		// differently.
		return neighbor.m_60713_(this);
	}
}
