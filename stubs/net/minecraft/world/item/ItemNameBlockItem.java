// Stand-in for Minecraft's net.minecraft.world.item.ItemNameBlockItem: a block item named after the item rather than the block.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class ItemNameBlockItem extends BlockItem
{
	public ItemNameBlockItem(Block block, Item.Properties properties)
	{
		super(block, properties);
	}
}
