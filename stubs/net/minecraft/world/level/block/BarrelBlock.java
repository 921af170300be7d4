// Stand-in for Minecraft's net.minecraft.world.level.block.BarrelBlock: the barrel, facing any direction.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class BarrelBlock extends BaseEntityBlock
{
	public static final DirectionProperty f_49042_ = BlockStateProperties.f_61372_;

	public BarrelBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		// Gives no block entity, whereas the game's barrel makes its storage block entity here.
		return null;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_49042_);
	}
}
