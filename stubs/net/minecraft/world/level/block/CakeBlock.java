// Stand-in for Minecraft's net.minecraft.world.level.block.CakeBlock: a cake, eaten a slice at a time.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * No bites or eating here, unlike the game's cake.
 */
public class CakeBlock extends Block
{
	protected CakeBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}
}
