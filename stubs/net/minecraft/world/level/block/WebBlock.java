// Stand-in for Minecraft's net.minecraft.world.level.block.WebBlock: a cobweb.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Entities inside are not slowed here, unlike the game's cobweb.
 */
public class WebBlock extends Block
{
	public WebBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}
}
