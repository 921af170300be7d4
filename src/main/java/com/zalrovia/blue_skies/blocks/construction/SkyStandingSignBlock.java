/*
 * A standing sign that acts like its parent except for the block entity it creates. That is always
 * a new SkySignBlockEntity for the given position and state, whatever wood type was passed to the
 * constructor.
 */
package com.zalrovia.blue_skies.blocks.construction;

import com.zalrovia.blue_skies.block_entity.SkySignBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

public class SkyStandingSignBlock extends StandingSignBlock
{
	public SkyStandingSignBlock(BlockBehaviour.Properties properties, WoodType type)
	{
		super(properties, type);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		// A fresh entity is made on every call and nothing is shared between signs.
		return new SkySignBlockEntity(pos, state);
	}
}
