package com.zalrovia.blue_skies.blocks.natural;

import com.zalrovia.blue_skies.registries.SkiesBlocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.KelpBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The growing tip of a brumble vine. It grows like kelp, leaving brumble vine behind it.
 */
public class BrumbleVineTopBlock extends KelpBlock
{
	public BrumbleVineTopBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	protected Block m_7777_()
	{
		// The stem left below as the top grows, which pairs with the stem's own head block.
		return SkiesBlocks.brumble_vine;
	}
}
