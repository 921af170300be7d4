// Stand-in for Minecraft's net.minecraft.world.level.block.ButtonBlock: a button.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class ButtonBlock extends FaceAttachedHorizontalDirectionalBlock
{
	protected ButtonBlock(boolean sensitive, BlockBehaviour.Properties properties)
	{
		super(properties);
	}
}
