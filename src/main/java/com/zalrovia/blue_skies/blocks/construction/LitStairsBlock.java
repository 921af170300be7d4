/*
 * A stair block built from a supplied base state; its only change from StairBlock is that m_7923_
 * returns false for every state.
 */
package com.zalrovia.blue_skies.blocks.construction;

import java.util.function.Supplier;

import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class LitStairsBlock extends StairBlock
{

	public LitStairsBlock(Supplier<BlockState> state, BlockBehaviour.Properties properties)
	{
		super(state, properties);
	}

	@Override
	public boolean m_7923_(BlockState state)
	{
		return false;
	}

}
