// Stand-in for Minecraft's net.minecraft.world.item.DoubleHighBlockItem: a block item for a two-block-high block.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/**
 * Does not clear the block above before placing, as the game's does.
 */
public class DoubleHighBlockItem extends BlockItem
{
	public DoubleHighBlockItem(Block block, Item.Properties properties)
	{
		super(block, properties);
	}
}
