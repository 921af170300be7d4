// Stand-in for Minecraft's net.minecraft.world.item.WaterLilyBlockItem: the lily pad's block item.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class WaterLilyBlockItem extends BlockItem
{
	public WaterLilyBlockItem(Block block, Item.Properties properties)
	{
		super(block, properties);
	}
}
