/*
 * Wall block that adds the lazily supplied ITranslucentBlock culling set and otherwise keeps
 * WallBlock's behaviour.
 */
package com.zalrovia.blue_skies.blocks.construction;

import com.zalrovia.blue_skies.blocks.util.ITranslucentBlock;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class TranslucentWallBlock extends WallBlock implements ITranslucentBlock
{
	/**
	 * get() runs on each getCullingBlocks call, not once at construction.
	 */
	private final Supplier<Set<Block>> cullingBlocks;

	public TranslucentWallBlock(BlockBehaviour.Properties properties, Supplier<Set<Block>> cullingBlocks)
	{
		super(properties);
		this.cullingBlocks = cullingBlocks;
	}

	@Override
	public Set<Block> getCullingBlocks()
	{
		return this.cullingBlocks.get();
	}
}
