package com.zalrovia.blue_skies.blocks.natural;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WaterlilyBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

/**
 * A lily pad of the cold waters. It behaves as the vanilla pad, whose constructor is not open to
 * other packages.
 */
public class ChilledLilyPadBlock extends WaterlilyBlock
{
	/**
	 * Takes no properties, so every instance shares these fixed settings.
	 */
	public ChilledLilyPadBlock()
	{
		// The vanilla lily pad's settings: breaks instantly and lets light through.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60966_().m_60918_(SoundType.f_56741_).m_60955_());
	}
}
