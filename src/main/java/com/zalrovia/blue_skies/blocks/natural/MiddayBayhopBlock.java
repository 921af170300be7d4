/*
 * Extends the parent flower's ground test so that midnight sand also passes. Nothing else about
 * the flower changes.
 */
package com.zalrovia.blue_skies.blocks.natural;

import com.zalrovia.blue_skies.registries.SkiesBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A flower that also grows on midnight sand, the flower its bone meal brings up.
 */
public class MiddayBayhopBlock extends FlowerBlock
{
	public MiddayBayhopBlock(MobEffect effect, int effectDuration, BlockBehaviour.Properties properties)
	{
		super(effect, effectDuration, properties);
	}

	@Override
	protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos)
	{
		// The parent's test runs first, so any ground it already accepts stays accepted. Midnight
		// sand is added on top of that test rather than replacing it.
		return super.m_6266_(state, level, pos) || state.m_60713_(SkiesBlocks.midnight_sand);
	}
}
