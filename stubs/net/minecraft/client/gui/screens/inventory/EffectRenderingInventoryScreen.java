// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen: a menu screen that also shows the player's effects.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class EffectRenderingInventoryScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T>
{
	public EffectRenderingInventoryScreen(T menu, Inventory playerInventory, Component title)
	{
		super(menu, playerInventory, title);
	}
}
