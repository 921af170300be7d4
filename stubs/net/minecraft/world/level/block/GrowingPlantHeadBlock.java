// Stand-in for Minecraft's net.minecraft.world.level.block.GrowingPlantHeadBlock: the growing head of such a plant, with its age.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Heads never grow in this stub, unlike Minecraft, where a head below the maximum age grows on
 * random ticks.
 */
public abstract class GrowingPlantHeadBlock extends GrowingPlantBlock
{
	public static final IntegerProperty f_53924_ = IntegerProperty.m_61631_("age", 0, 25);

	protected GrowingPlantHeadBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		this.m_49959_(this.m_49966_().m_61124_(f_53924_, 0));
	}

	@Override
	protected GrowingPlantHeadBlock m_7272_()
	{
		return this;
	}

	protected abstract Block m_7777_();

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_53924_);
	}
}
