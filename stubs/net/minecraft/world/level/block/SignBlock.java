// Stand-in for Minecraft's net.minecraft.world.level.block.SignBlock: a sign, whose block entity is a sign.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

public abstract class SignBlock extends BaseEntityBlock
{
	/**
	 * The wood type is ignored here, unlike Minecraft, which keeps it on the block.
	 */
	protected SignBlock(BlockBehaviour.Properties properties, WoodType type)
	{
		super(properties);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		return new SignBlockEntity(pos, state);
	}
}
