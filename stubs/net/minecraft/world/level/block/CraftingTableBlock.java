// Stand-in for Minecraft's net.minecraft.world.level.block.CraftingTableBlock: the crafting table.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class CraftingTableBlock extends Block
{
	public CraftingTableBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}
}
