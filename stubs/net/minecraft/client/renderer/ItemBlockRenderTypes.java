// Stand-in for Minecraft's net.minecraft.client.renderer.ItemBlockRenderTypes: which render layers each block is drawn in; unset blocks are solid.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ItemBlockRenderTypes
{
	/**
	 * Starts empty; Minecraft's starts with vanilla blocks' layers, such as glass's cutout.
	 */
	private static final Map<Block, Predicate<RenderType>> BLOCK_LAYERS = new HashMap<>();

	public static boolean canRenderInLayer(BlockState state, RenderType type)
	{
		Predicate<RenderType> layers = BLOCK_LAYERS.get(state.m_60734_());
		return layers == null ? type == RenderType.m_110451_() : layers.test(type);
	}

	public static void setRenderLayer(Block block, RenderType type)
	{
		BLOCK_LAYERS.put(block, type::equals);
	}

	public static void setRenderLayer(Block block, Predicate<RenderType> predicate)
	{
		BLOCK_LAYERS.put(block, predicate);
	}
}
