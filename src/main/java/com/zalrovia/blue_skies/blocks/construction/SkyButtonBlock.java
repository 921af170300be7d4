/*
 * Holds two thin button subclasses: Stone passes its properties to the parent unchanged, while
 * Wood sets the sound type SoundType.f_56736_ on them first.
 */
package com.zalrovia.blue_skies.blocks.construction;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StoneButtonBlock;
import net.minecraft.world.level.block.WoodButtonBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SkyButtonBlock
{
	public static class Stone extends StoneButtonBlock
	{
		public Stone(BlockBehaviour.Properties properties)
		{
			super(properties);
		}
	}

	public static class Wood extends WoodButtonBlock
	{
		public Wood(BlockBehaviour.Properties properties)
		{
			super(properties.m_60918_(SoundType.f_56736_));
		}
	}
}
