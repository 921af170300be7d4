// Stand-in for Minecraft's net.minecraft.world.level.block.entity.SignBlockEntity: a sign's block entity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds no text, unlike the game's sign.
 */
public class SignBlockEntity extends BlockEntity
{
	public SignBlockEntity(BlockPos pos, BlockState state)
	{
		super(null, pos, state);
	}
}
