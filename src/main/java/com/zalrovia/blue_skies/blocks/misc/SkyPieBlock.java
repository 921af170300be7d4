package com.zalrovia.blue_skies.blocks.misc;

import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A pie eaten slice by slice, as a cake is. The vanilla cake's constructor is not open to other
 * packages.
 */
public class SkyPieBlock extends CakeBlock
{
	/**
	 * Takes the properties as given; the slices and eating come from the cake.
	 */
	public SkyPieBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}
}
