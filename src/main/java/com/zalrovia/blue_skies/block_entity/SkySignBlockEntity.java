/*
 * A sign block entity that reports SKY_SIGN as its type.
 */
package com.zalrovia.blue_skies.block_entity;

import com.zalrovia.blue_skies.registries.SkiesBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SkySignBlockEntity extends SignBlockEntity
{
	public SkySignBlockEntity(BlockPos pos, BlockState state)
	{
		super(pos, state);
	}

	/**
	 * The two-argument super constructor takes no type, so this override is the only place that
	 * ties the sign to SKY_SIGN.
	 */
	@Override
	public BlockEntityType<SkySignBlockEntity> m_58903_()
	{
		return SkiesBlockEntityTypes.SKY_SIGN;
	}
}
