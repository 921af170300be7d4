// Stand-in for Minecraft's net.minecraft.world.level.block.WaterlilyBlock: a lily pad.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class WaterlilyBlock extends BushBlock
{
	public WaterlilyBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}
}
