/*
 * A potted snowcap whose only added behaviour is in m_7458_. When the level is not client-side, it
 * hands the pot's position and random source to SnowcapMushroomBlock.freezeBlocks. Planting,
 * removal and clicks all come from the flower pot parent.
 */
package com.zalrovia.blue_skies.blocks.construction;

import com.google.common.base.Supplier;
import com.zalrovia.blue_skies.blocks.natural.SnowcapMushroomBlock;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class SkySnowcapPotBlock extends SkyFlowerPotBlock
{
	public SkySnowcapPotBlock(Supplier<? extends Block> flower, BlockBehaviour.Properties properties)
	{
		super(flower, properties);
	}

	@Override
	public void m_7458_(BlockState state, ServerLevel world, BlockPos pos, Random random)
	{
		if (!world.f_46443_)
			SnowcapMushroomBlock.freezeBlocks(world, pos, random);
	}
}
