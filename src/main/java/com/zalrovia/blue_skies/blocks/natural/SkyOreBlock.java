/*
 * Ore block that either uses the vanilla default experience or drops a uniform amount of
 * experience between xpMin and xpMax inclusive.
 */
package com.zalrovia.blue_skies.blocks.natural;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.OreBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SkyOreBlock extends OreBlock
{
	public SkyOreBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	public SkyOreBlock(BlockBehaviour.Properties properties, int xpMin, int xpMax)
	{
		super(properties, UniformInt.m_146622_(xpMin, xpMax));
	}
}
