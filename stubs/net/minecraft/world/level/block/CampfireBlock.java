// Stand-in for Minecraft's net.minecraft.world.level.block.CampfireBlock: a campfire, lit or not.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CampfireBlock extends BaseEntityBlock
{
	public static final BooleanProperty f_51227_ = BlockStateProperties.f_61443_;

	/**
	 * The game keeps spawnParticles and fireDamage for smoke and burning; this stub ignores both
	 * and sets only the lit property.
	 */
	public CampfireBlock(boolean spawnParticles, int fireDamage, BlockBehaviour.Properties properties)
	{
		super(properties);
		this.m_49959_(this.m_49966_().m_61124_(f_51227_, true));
	}

	/**
	 * The game makes a campfire block entity here; this stub makes none.
	 */
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		return null;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_51227_);
	}
}
