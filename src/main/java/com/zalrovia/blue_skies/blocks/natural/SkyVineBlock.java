/*
 * Vine with a CAN_GROW property. When it is true, random ticks run vanilla vine growth. When it is
 * false, the vine never grows and is destroyed without drops once it has no support.
 * HORIZONTAL_FACING_MAP holds the four horizontal face properties used for that support check.
 */
package com.zalrovia.blue_skies.blocks.natural;

import java.util.Map;
import java.util.Random;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class SkyVineBlock extends VineBlock
{
	public static final BooleanProperty CAN_GROW = BooleanProperty.m_61465_("can_grow");

	/**
	 * This keeps only the entries of the shared direction-to-property map whose axis is not Y,
	 * leaving the four horizontal face properties.
	 */
	public static final Map<Direction, BooleanProperty> HORIZONTAL_FACING_MAP = PipeBlock.f_55154_.entrySet().stream().filter(prop -> prop.getKey().m_122434_() != Direction.Axis.Y).collect(Util.m_137448_());

	public SkyVineBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		// The default state has no faces attached and CAN_GROW true, so only states set explicitly
		// to false are frozen.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_57833_, false).m_61124_(f_57834_, false).m_61124_(f_57835_, false).m_61124_(f_57836_, false).m_61124_(f_57837_, false).m_61124_(CAN_GROW, true));
	}

	@Override
	public void m_7455_(BlockState state, ServerLevel world, BlockPos pos, Random random)
	{
		if (state.m_61143_(CAN_GROW))
		{
			super.m_7455_(state, world, pos, random);
		}
		else
		{
			// Passing false means a vine removed here drops nothing.
			if (!this.canStay(state, world, pos))
			{
				world.m_46961_(pos, false);
			}
		}
	}

	/**
	 * Returns true on the first horizontal direction where either of two things holds. Either the
	 * vine above is this block and both vines have that face, or the neighbour on that side has a
	 * sturdy face toward this block. The neighbour check applies even when this vine has no face
	 * on that side.
	 */
	private boolean canStay(BlockState state, Level world, BlockPos pos)
	{
		BlockState aboveState = world.m_8055_(pos.m_7494_());

		for (Map.Entry<Direction, BooleanProperty> property : HORIZONTAL_FACING_MAP.entrySet())
		{
			if (aboveState.m_60734_() == this && state.m_61143_(property.getValue()) && aboveState.m_61143_(property.getValue()))
			{
				return true;
			}

			BlockPos offsetPos = pos.m_142300_(property.getKey());
			BlockState sideState = world.m_8055_(offsetPos);
			if (sideState.m_60783_(world, offsetPos, property.getKey().m_122424_()))
			{
				return true;
			}
		}

		return false;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		super.m_7926_(builder);
		builder.m_61104_(CAN_GROW);
	}
}
