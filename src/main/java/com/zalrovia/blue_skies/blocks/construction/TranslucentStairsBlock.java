/*
 * Stair block that adds the lazily supplied ITranslucentBlock culling set; the base-state supplier
 * goes straight to StairBlock and the face rule stays StairBlock's own.
 */
package com.zalrovia.blue_skies.blocks.construction;

import com.zalrovia.blue_skies.blocks.util.ITranslucentBlock;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TranslucentStairsBlock extends StairBlock implements ITranslucentBlock
{
	/**
	 * get() runs on each getCullingBlocks call, not once at construction.
	 */
	private final Supplier<Set<Block>> cullingBlocks;

	public TranslucentStairsBlock(Supplier<BlockState> state, BlockBehaviour.Properties properties, Supplier<Set<Block>> cullingBlocks)
	{
		super(state, properties);
		this.cullingBlocks = cullingBlocks;
	}

	@Override
	public Set<Block> getCullingBlocks()
	{
		return this.cullingBlocks.get();
	}
}
