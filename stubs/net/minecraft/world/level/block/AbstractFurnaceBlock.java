// Stand-in for Minecraft's net.minecraft.world.level.block.AbstractFurnaceBlock: a furnace-like block that faces a direction and can be lit.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public abstract class AbstractFurnaceBlock extends BaseEntityBlock
{
	public static final DirectionProperty f_48683_ = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty f_48684_ = BlockStateProperties.f_61443_;

	protected AbstractFurnaceBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	protected abstract void m_7137_(Level level, BlockPos pos, Player player);

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_48683_, f_48684_);
	}
}
