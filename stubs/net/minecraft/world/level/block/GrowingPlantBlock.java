// Stand-in for Minecraft's net.minecraft.world.level.block.GrowingPlantBlock: a plant grown as a column of stem blocks under a head.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class GrowingPlantBlock extends Block
{
	protected GrowingPlantBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	protected abstract GrowingPlantHeadBlock m_7272_();
}
