/*
 * Sapling with fixed block properties that ignore any caller setting: random ticks, no collision,
 * instant break and the grass sound. Growth is delegated to the given tree grower.
 */
package com.zalrovia.blue_skies.blocks.natural;

import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class SkySaplingBlock extends SaplingBlock
{
	public SkySaplingBlock(AbstractTreeGrower tree)
	{
		super(tree, BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_().m_60977_().m_60978_(0.0F).m_60918_(SoundType.f_56740_));
	}
}
