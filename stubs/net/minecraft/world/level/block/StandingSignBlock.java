// Stand-in for Minecraft's net.minecraft.world.level.block.StandingSignBlock: a standing sign.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.WoodType;

public class StandingSignBlock extends SignBlock
{
	public StandingSignBlock(BlockBehaviour.Properties properties, WoodType type)
	{
		super(properties, type);
	}
}
