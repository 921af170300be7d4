/*
 * A slab whose only change from SlabBlock is that m_7923_ returns false for every state.
 */
package com.zalrovia.blue_skies.blocks.construction;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class LitSlabBlock extends SlabBlock
{

	public LitSlabBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	public boolean m_7923_(BlockState state)
	{
		return false;
	}

}
