/*
 * A flower that can also root in any block in the Forge stone tag, besides its usual soil.
 */
package com.zalrovia.blue_skies.blocks.natural;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;

/**
 * A flower that also roots in stone, so it can carpet cave floors.
 */
public class FroseFlowerBlock extends FlowerBlock
{
	public FroseFlowerBlock(MobEffect effect, int effectDuration, BlockBehaviour.Properties properties)
	{
		super(effect, effectDuration, properties);
	}

	@Override
	protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos)
	{
		// The tag check runs after the parent test, so a block in the stone tag is accepted even
		// when the parent rejects it.
		return super.m_6266_(state, level, pos) || state.m_60620_(Tags.Blocks.STONE);
	}
}
