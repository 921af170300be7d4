// Stand-in for Minecraft's net.minecraft.world.level.block.LeverBlock: a lever.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Unlike Minecraft's lever, this one has no powered state.
 */
public class LeverBlock extends FaceAttachedHorizontalDirectionalBlock
{
	public LeverBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}
}
