// Stand-in for Minecraft's net.minecraft.world.level.block.HugeMushroomBlock: a block of a huge mushroom.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Registers no face properties, unlike Minecraft's six.
 */
public class HugeMushroomBlock extends Block
{
	public HugeMushroomBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}
}
