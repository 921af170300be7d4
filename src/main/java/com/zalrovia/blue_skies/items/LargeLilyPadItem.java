/*
 * Lily pad block item that returns false from m_6652_. It places its block by calling m_7731_ on
 * the context's level at m_8083_() with flag 27, and returns that call's boolean result.
 */
package com.zalrovia.blue_skies.items;

import net.minecraft.world.item.WaterLilyBlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class LargeLilyPadItem extends WaterLilyBlockItem
{
	public LargeLilyPadItem(Block blockIn, Properties builder)
	{
		super(blockIn, builder);
	}

	@Override
	protected boolean m_6652_()
	{
		return false;
	}

	@Override
	protected boolean m_7429_(BlockPlaceContext context, BlockState state)
	{
		return context.m_43725_().m_7731_(context.m_8083_(), state, 27);
	}
}
