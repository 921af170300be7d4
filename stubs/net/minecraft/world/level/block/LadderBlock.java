// Stand-in for Minecraft's net.minecraft.world.level.block.LadderBlock: a ladder.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Registers no facing or waterlogged property, unlike Minecraft.
 */
public class LadderBlock extends Block
{
	public LadderBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}
}
