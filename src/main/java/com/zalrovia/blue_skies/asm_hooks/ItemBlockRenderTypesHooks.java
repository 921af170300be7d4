/*
 * Reports true only when the state's block is crystallized_leaves and the layer is the RenderType
 * from m_110466_(), and false for all other pairs.
 */
package com.zalrovia.blue_skies.asm_hooks;

import com.zalrovia.blue_skies.registries.SkiesBlocks;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.state.BlockState;

public class ItemBlockRenderTypesHooks
{
	public static boolean areLeavesTransparent(BlockState state, RenderType layer)
	{
		if (state.m_60734_() == SkiesBlocks.crystallized_leaves)
			if (layer == RenderType.m_110466_())
				return true;
		return false;
	}
}
