// Stand-in for Minecraft's net.minecraft.world.item.StandingAndWallBlockItem: a block item with a standing and a wall block, the item of both.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class StandingAndWallBlockItem extends BlockItem
{
	public StandingAndWallBlockItem(Block standingBlock, Block wallBlock, Item.Properties properties)
	{
		super(standingBlock, properties);
		// The wall block's item is this one too.
		f_41373_.put(wallBlock, this);
	}
}
