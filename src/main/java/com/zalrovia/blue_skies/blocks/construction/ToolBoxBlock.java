package com.zalrovia.blue_skies.blocks.construction;

import com.zalrovia.blue_skies.client.gui.menu.ToolboxMenu;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Facing workstation that opens the tool box menu, where a tool is combined with a modifier. It
 * holds no inventory of its own.
 */
public class ToolBoxBlock extends HorizontalDirectionalBlock
{
	public ToolBoxBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	/**
	 * The placed state's facing is set here; m_7926_ below adds the facing to the state.
	 */
	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		// Faces the player who places it.
		return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
	{
		// The client reports success; the server opens the menu and records the stat.
		if (level.f_46443_)
			return InteractionResult.SUCCESS;

		player.m_5893_(state.m_60750_(level, pos));
		player.m_36220_(SkiesStats.INTERACT_WITH_TOOL_BOX);
		// CONSUME: the server has handled the use, and the client already showed its own success.
		return InteractionResult.CONSUME;
	}

	/**
	 * A new menu is built each time it is opened. The title comes from the tool box block, not
	 * from this instance, so every tool box shares one title.
	 */
	@Override
	public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos)
	{
		// The menu checks through the level access that the player still stands by a tool box.
		return new SimpleMenuProvider((id, inventory, player) -> new ToolboxMenu(id, inventory, ContainerLevelAccess.m_39289_(level, pos)), new TranslatableComponent(SkiesBlocks.tool_box.m_7705_()));
	}

	/**
	 * Without the facing in the state definition, setting it on placement would throw.
	 */
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_54117_);
	}
}
