// Stand-in for Minecraft's net.minecraft.world.level.block.WallBlock: a wall.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Has no wall shape or waterlogged properties, unlike the game's wall.
 */
public class WallBlock extends Block
{
	public WallBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}
}
