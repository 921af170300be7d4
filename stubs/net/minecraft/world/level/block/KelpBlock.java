// Stand-in for Minecraft's net.minecraft.world.level.block.KelpBlock: the growing top of kelp.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class KelpBlock extends GrowingPlantHeadBlock
{
	protected KelpBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	protected Block m_7777_()
	{
		return Blocks.f_50576_;
	}
}
