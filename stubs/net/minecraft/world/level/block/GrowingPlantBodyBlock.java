// Stand-in for Minecraft's net.minecraft.world.level.block.GrowingPlantBodyBlock: a stem block of such a plant.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class GrowingPlantBodyBlock extends GrowingPlantBlock
{
	protected GrowingPlantBodyBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}
}
