/*
 * A crafting table that copies the properties of Blocks.f_50091_ and supplies a menu provider that
 * opens a SkyWorkbenchMenu instead of the parent's menu. The provider's lambda captures the level
 * and position, so each menu is bound to the workbench that was used, and it passes this block
 * along with them.
 */
package com.zalrovia.blue_skies.blocks.construction;

import com.zalrovia.blue_skies.client.gui.menu.SkyWorkbenchMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CraftingTableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class SkyWorkbenchBlock extends CraftingTableBlock
{
	/**
	 * Created once and shared by every instance; it uses the translation key container.crafting.
	 */
	private static final Component GUI_TITLE = new TranslatableComponent("container.crafting");

	public SkyWorkbenchBlock()
	{
		super(BlockBehaviour.Properties.m_60926_(Blocks.f_50091_));
	}
	
	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos)
	{
		return new SimpleMenuProvider((id, inventory, entity) -> {
			// Built only when the provider is asked for a menu, with the window id and inventory
			// supplied at that point.
			return new SkyWorkbenchMenu(id, inventory, ContainerLevelAccess.m_39289_(worldIn, pos), this);
		}, GUI_TITLE);
	}
}
