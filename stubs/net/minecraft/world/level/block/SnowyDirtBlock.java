// Stand-in for Minecraft's net.minecraft.world.level.block.SnowyDirtBlock: a dirt-like block that is snowy when snow lies on it.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Snow above never makes it snowy here, as it does in Minecraft.
 */
public class SnowyDirtBlock extends Block
{
	public static final BooleanProperty f_56637_ = BlockStateProperties.f_61451_;

	public SnowyDirtBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		this.m_49959_(this.m_49966_().m_61124_(f_56637_, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_56637_);
	}
}
