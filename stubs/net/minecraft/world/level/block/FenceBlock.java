// Stand-in for Minecraft's net.minecraft.world.level.block.FenceBlock: a fence.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * No connections or waterlogging here, unlike the game's fence.
 */
public class FenceBlock extends Block
{
	public FenceBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}
}
