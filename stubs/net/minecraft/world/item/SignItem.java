// Stand-in for Minecraft's net.minecraft.world.item.SignItem: a sign's item, standing and wall sign blocks.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class SignItem extends StandingAndWallBlockItem
{
	public SignItem(Item.Properties properties, Block standingBlock, Block wallBlock)
	{
		super(standingBlock, wallBlock, properties);
	}
}
