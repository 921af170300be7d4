package com.zalrovia.blue_skies.blocks.natural;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Leaves that grow their fruit as a block hanging beneath them. Only leaves with CAN_GROW bear,
 * and they bear again once the fruit is picked.
 */
public class HangingFruitLeavesBlock extends SkyLeavesBlock
{
	public static final BooleanProperty CAN_GROW = BooleanProperty.m_61465_("can_grow");

	/**
	 * One random tick in this many hangs a fruit under a bearing leaf with room below.
	 */
	private static final int FRUIT_CHANCE = 10;

	private final Supplier<Block> fruit;

	public HangingFruitLeavesBlock(Supplier<Block> fruit)
	{
		// The same settings as the other sky leaves.
		super(BlockBehaviour.Properties.m_60926_(Blocks.f_50050_).m_60922_(SkyLeavesBlock::allowsSpawnOnLeaves).m_60960_(SkyLeavesBlock::isntSolid).m_60971_(SkyLeavesBlock::isntSolid));
		this.fruit = fruit;
		// Default leaves never bear. Only a state with CAN_GROW hangs fruit.
		this.m_49959_(this.m_49966_().m_61124_(CAN_GROW, false));
	}

	@Override
	public boolean m_6724_(BlockState state)
	{
		// Bearing leaves keep getting random ticks even where the parent would not tick them.
		return super.m_6724_(state) || state.m_61143_(CAN_GROW);
	}

	@Override
	public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random rand)
	{
		super.m_7455_(state, level, pos, rand);

		// Decay may have removed the leaf above, and a fruit would not stay under nothing.
		if (state.m_61143_(CAN_GROW) && level.m_8055_(pos).m_60713_(this) && level.m_46859_(pos.m_7495_()) && rand.nextInt(FRUIT_CHANCE) == 0)
			level.m_46597_(pos.m_7495_(), this.fruit.get().m_49966_());
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		super.m_7926_(builder);
		builder.m_61104_(CAN_GROW);
	}
}
