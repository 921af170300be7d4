// Stand-in for Minecraft's net.minecraft.world.level.block.IronBarsBlock: iron bars and glass panes.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Registers no side or waterlogged properties, unlike Minecraft.
 */
public class IronBarsBlock extends Block
{
	public IronBarsBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}
}
