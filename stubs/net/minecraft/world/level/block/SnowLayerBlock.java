// Stand-in for Minecraft's net.minecraft.world.level.block.SnowLayerBlock: a layer of snow, with its number of layers.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Unlike Minecraft, more snow cannot be stacked into it as further layers.
 */
public class SnowLayerBlock extends Block
{
	public static final IntegerProperty f_56581_ = BlockStateProperties.f_61417_;

	public SnowLayerBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		this.m_49959_(this.m_49966_().m_61124_(f_56581_, 1));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_56581_);
	}
}
