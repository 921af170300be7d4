// Stand-in for Minecraft's net.minecraft.world.level.block.CarpetBlock: a thin carpet lying on a block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * No survival check or thin shape here, unlike the game's carpet.
 */
public class CarpetBlock extends Block
{
	public CarpetBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}
}
