/*
 * A potted bush block with a boolean MATURE state that starts false and is set true either by a
 * 1-in-60 chance in m_7458_ or by a roughly even chance in m_7719_. Clicking a mature pot drops
 * one brewberry at the block centre, plays a sound and sets MATURE back to false. Clicking an
 * immature pot falls through to the flower pot behaviour. Holding the item Items.f_42499_ makes
 * every click pass instead. The two BonemealableBlock checks accept only immature pots, so growth
 * can only act while there is no fruit.
 */
package com.zalrovia.blue_skies.blocks.construction;

import com.google.common.base.Supplier;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class SkyBrewberryBushPotBlock extends SkyFlowerPotBlock implements BonemealableBlock
{
	/**
	 * Must be added in m_7926_ below before the constructor's default state can set it.
	 */
	public static final BooleanProperty MATURE = BooleanProperty.m_61465_("mature");

	public SkyBrewberryBushPotBlock(Supplier<? extends Block> flower, BlockBehaviour.Properties properties)
	{
		super(flower, properties);
		// A newly created pot starts with MATURE false, so there is nothing to harvest at first.
		m_49959_(m_49966_().m_61124_(MATURE, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(MATURE);
	}

	@Override
	public void m_7458_(BlockState state, ServerLevel world, BlockPos pos, Random random)
	{
		// Only an immature pot can ripen, and nextInt(60) is 0 with probability 1/60, so on
		// average one call in sixty sets MATURE true.
		if (!world.f_46443_)
			if (!state.m_61143_(MATURE))
				if (random.nextInt(60) == 0)
					world.m_46597_(pos, state.m_61124_(MATURE, true));
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
	{
		// PASS skips both the harvest and the pot's own click handling for that held item.
		if (player.m_21120_(hand).m_41720_() == Items.f_42499_)
			return InteractionResult.PASS;

		if (state.m_61143_(MATURE))
		{
			// Adding 0.5 to each coordinate spawns the single berry at the centre of the block
			// rather than at its corner.
			world.m_7967_(new ItemEntity(world, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, new ItemStack(SkiesItems.brewberry)));
			world.m_5594_(null, pos, SoundEvents.f_11990_, SoundSource.BLOCKS, 1.0F, 1.0F);
			// Clearing the flag after the drop means each ripening yields exactly one berry.
			world.m_46597_(pos, state.m_61124_(MATURE, false));
			return InteractionResult.SUCCESS;
		}
		else
		{
			// The parent's result is returned as is.
			return super.m_6227_(state, world, pos, player, hand, hit);
		}
	}

	@Override
	public boolean m_7370_(BlockGetter world, BlockPos pos, BlockState state, boolean isClient)
	{
		// True only while not mature, matching the success check below.
		return !state.m_61143_(MATURE);
	}

	@Override
	public boolean m_5491_(Level world, Random rand, BlockPos pos, BlockState state)
	{
		return !state.m_61143_(MATURE);
	}

	@Override
	public void m_7719_(ServerLevel world, Random rand, BlockPos pos, BlockState state)
	{
		// nextFloat lies in [0, 1), so the strict comparison succeeds on just under half of the
		// calls and otherwise leaves the state unchanged.
		if (rand.nextFloat() > 0.5F)
			world.m_7731_(pos, state.m_61124_(MATURE, true), 3);
	}
}
