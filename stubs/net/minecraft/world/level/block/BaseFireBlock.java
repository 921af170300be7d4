// Stand-in for Minecraft's net.minecraft.world.level.block.BaseFireBlock: a fire block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class BaseFireBlock extends Block
{
	public BaseFireBlock(BlockBehaviour.Properties properties, float fireDamage)
	{
		super(properties);
	}
}
