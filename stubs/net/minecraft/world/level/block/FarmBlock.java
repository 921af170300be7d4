// Stand-in for Minecraft's net.minecraft.world.level.block.FarmBlock: farmland.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class FarmBlock extends Block
{
	public FarmBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}
}
