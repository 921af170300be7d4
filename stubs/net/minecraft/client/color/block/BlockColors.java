// Stand-in for Minecraft's net.minecraft.client.color.block.BlockColors: the tint colour registered per block.
package net.minecraft.client.color.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;

public class BlockColors
{
	private final Map<Block, BlockColor> blockColors = new HashMap<>();

	public void m_92589_(BlockColor blockColor, Block... blocks)
	{
		for (Block block : blocks)
			this.blockColors.put(block, blockColor);
	}
}
