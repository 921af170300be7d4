// Stand-in for Minecraft's net.minecraft.world.level.block.WallSignBlock: a sign on a wall.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * Lacks the facing and waterlogged properties of the game's wall sign.
 */
public class WallSignBlock extends SignBlock
{
	public WallSignBlock(BlockBehaviour.Properties properties, WoodType type)
	{
		super(properties, type);
	}
}
