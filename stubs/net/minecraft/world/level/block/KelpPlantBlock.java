// Stand-in for Minecraft's net.minecraft.world.level.block.KelpPlantBlock: the stem of kelp.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class KelpPlantBlock extends GrowingPlantBodyBlock
{
	protected KelpPlantBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	protected GrowingPlantHeadBlock m_7272_()
	{
		return (GrowingPlantHeadBlock) Blocks.f_50575_;
	}
}
