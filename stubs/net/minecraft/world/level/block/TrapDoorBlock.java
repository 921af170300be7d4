// Stand-in for Minecraft's net.minecraft.world.level.block.TrapDoorBlock: a trapdoor.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Registers no properties, not even its facing, unlike Minecraft.
 */
public class TrapDoorBlock extends HorizontalDirectionalBlock
{
	public TrapDoorBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}
}
