/*
 * A block with fixed properties (material f_76320_, 1.5F passed to m_60978_, sound f_56736_) that
 * takes no constructor arguments. getEnchantPowerBonus returns 1.0 whatever the state, world or
 * position.
 */
package com.zalrovia.blue_skies.blocks.construction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public class SkyBookshelfBlock extends Block
{
    public SkyBookshelfBlock()
    {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(1.5F).m_60918_(SoundType.f_56736_));
    }

    public float getEnchantPowerBonus(BlockState state, LevelReader world, BlockPos pos)
    {
        return 1.0F;
    }
}
