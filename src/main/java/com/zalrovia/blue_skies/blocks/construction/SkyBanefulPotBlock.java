/*
 * A flower pot variant with a boolean OPEN state. When an entity touches it,
 * BanefulMushroomBlock.poisonTarget runs with this block and OPEN, and then the parent handler
 * runs. A random tick resets an open pot to the default state. While the pot is open, the client
 * spawns bursts of poison particles above it.
 */
package com.zalrovia.blue_skies.blocks.construction;

import com.google.common.base.Supplier;
import com.zalrovia.blue_skies.blocks.natural.BanefulMushroomBlock;
import com.zalrovia.blue_skies.client.particle.data.PoisonData;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SkyBanefulPotBlock extends SkyFlowerPotBlock
{
	public static final BooleanProperty OPEN = BooleanProperty.m_61465_("open");

	public SkyBanefulPotBlock(Supplier<? extends Block> flower, BlockBehaviour.Properties properties)
	{
		super(flower, properties);
		// The default state is closed, and the random tick depends on this: it closes the pot by
		// setting m_49966_.
		this.m_49959_(this.m_49966_().m_61124_(OPEN, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		// Registering OPEN here is what allows the default state and the m_61143_ reads to use it.
		builder.m_61104_(OPEN);
	}

	@Override
	public void m_7458_(BlockState state, ServerLevel level, BlockPos pos, Random random)
	{
		// An opened pot closes again on a random tick
		if (state.m_61143_(OPEN))
		{
			// Replaces the whole state with the default, closed one, using flag 3.
			level.m_7731_(pos, this.m_49966_(), 3);
		}
	}

	@Override
	public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity)
	{
		BanefulMushroomBlock.poisonTarget(state, level, pos, entity, this, OPEN);
		super.m_141947_(level, pos, state, entity);
	}

	@Override
	@OnlyIn(value = Dist.CLIENT)
	public void m_7100_(BlockState state, Level level, BlockPos pos, Random rand)
	{
		// Runs on about half of the animation calls while the pot is open. The loop bound is drawn
		// again at each check, so each burst spawns between 3 and 6 particles.
		if (state.m_61143_(OPEN) && rand.nextBoolean())
		{
			for (int i = 0; i < rand.nextInt(4) + 3; ++i)
			{
				// Velocity is in [-1/14, 1/14) on x and z and [0, 0.1) on y. Particles start at
				// the block's horizontal centre, 0.7 above its base.
				float dx = (rand.nextFloat() - 0.5F) / 7.0F;
				float dy = rand.nextFloat() / 10.0F;
				float dz = (rand.nextFloat() - 0.5F) / 7.0F;

				level.m_7106_(new PoisonData(false), pos.m_123341_() + 0.5D, pos.m_123342_() + 0.7D, pos.m_123343_() + 0.5D, dx, dy, dz);
			}
		}
	}
}
