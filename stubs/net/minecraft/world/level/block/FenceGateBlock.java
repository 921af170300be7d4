// Stand-in for Minecraft's net.minecraft.world.level.block.FenceGateBlock: a fence gate.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * No open, powered or in-wall state here, unlike the game's gate.
 */
public class FenceGateBlock extends HorizontalDirectionalBlock
{
	public FenceGateBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}
}
