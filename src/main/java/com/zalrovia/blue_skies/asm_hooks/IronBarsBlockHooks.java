/*
 * Returns true only when the state's block is SkiesBlocks.nature_keystone, and false for every
 * other block.
 */
package com.zalrovia.blue_skies.asm_hooks;

import com.zalrovia.blue_skies.registries.SkiesBlocks;

import net.minecraft.world.level.block.state.BlockState;

public class IronBarsBlockHooks
{
	public static boolean shouldAttach(BlockState state)
	{
		if (state.m_60734_() == SkiesBlocks.nature_keystone)
			return true;

		return false;

	}
}
