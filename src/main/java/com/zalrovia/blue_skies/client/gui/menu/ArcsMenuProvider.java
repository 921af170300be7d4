/*
 * Opens an ArcsMenu for the given window id, inventory and player, titled by the translation key
 * gui.blue_skies.arc_inventory.
 */
package com.zalrovia.blue_skies.client.gui.menu;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ArcsMenuProvider implements MenuProvider
{
	@Override
	public AbstractContainerMenu m_7208_(int id, Inventory playerInv, Player player)
	{
		return new ArcsMenu(id, playerInv, player);
	}

	@Override
	public Component m_5446_()
	{
		return new TranslatableComponent("gui.blue_skies.arc_inventory");
	}
}
