package com.zalrovia.blue_skies.blocks.natural;

import com.zalrovia.blue_skies.registries.SkiesBlocks;

import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.KelpPlantBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The stem of a brumble vine, below its top. Like a kelp stem it turns back into the top when
 * nothing grows above it.
 */
public class BrumbleVineBlock extends KelpPlantBlock
{
	public BrumbleVineBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	protected GrowingPlantHeadBlock m_7272_()
	{
		// The block this stem turns back into when nothing grows above it. It has to be the
		// brumble top, or the vine mixes kinds.
		return SkiesBlocks.brumble_vine_top;
	}
}
