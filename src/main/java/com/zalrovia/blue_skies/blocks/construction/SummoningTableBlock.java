/*
 * Horizontal-facing table block that opens a SummoningTableMenu for the player who uses it.
 * Placement stores a facing taken from the context. The outline is one fixed box for all states.
 * Use goes in two steps: the handler asks the state for its menu provider, which this class
 * supplies through m_7246_, then opens it and counts a stat.
 */
package com.zalrovia.blue_skies.blocks.construction;

import com.zalrovia.blue_skies.client.gui.menu.SummoningTableMenu;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesStats;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SummoningTableBlock extends HorizontalDirectionalBlock
{
	/**
	 * The box spans 0 to 16 on x and z and 0 to 12 on y, in the sixteenths that Block.m_49796_
	 * works in.
	 */
	private static final VoxelShape SHAPE = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 12.0D, 16.0D);

	public SummoningTableBlock(BlockBehaviour.Properties builder)
	{
		super(builder);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		// The facing is the m_122424_ of the direction that m_8125_ gives from the placement
		// context.
		return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
	{
		// One shape serves every facing, since the box is symmetric in x and z.
		return SHAPE;
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit)
	{
		// With f_46443_ set this returns SUCCESS without opening anything; the menu is opened only
		// on the other side, which returns CONSUME.
		if (worldIn.f_46443_)
			return InteractionResult.SUCCESS;

		// For this block, state.m_60750_ reaches m_7246_ below, so a fresh provider bound to this
		// world and position is built on each use.
		player.m_5893_(state.m_60750_(worldIn, pos));
		player.m_36220_(SkiesStats.INTERACT_WITH_SUMMONING_TABLE);
		return InteractionResult.CONSUME;
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos)
	{
		// The menu receives a ContainerLevelAccess tied to this world and pos, and the title is
		// translated from the name key of SkiesBlocks.summoning_table.
		return new SimpleMenuProvider((id, inventory, player) ->
		{
			return new SummoningTableMenu(id, inventory, ContainerLevelAccess.m_39289_(worldIn, pos));
		}, new TranslatableComponent(SkiesBlocks.summoning_table.m_7705_()));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		// The facing set at placement can only be stored because the property is registered here.
		builder.m_61104_(f_54117_);
	}
}
