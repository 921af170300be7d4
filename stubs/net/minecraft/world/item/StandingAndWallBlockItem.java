// Stand-in for Minecraft's net.minecraft.world.item.StandingAndWallBlockItem: a block item with a standing and a wall block.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class StandingAndWallBlockItem extends BlockItem
{
	private final Block wallBlock;

	public StandingAndWallBlockItem(Block standingBlock, Block wallBlock, Item.Properties properties)
	{
		super(standingBlock, properties);
		this.wallBlock = wallBlock;
	}
}
