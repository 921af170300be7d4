// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen: the creative inventory, keeping its selected tab.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Its menu is null here, unlike Minecraft, which gives it an item picker menu.
 */
public class CreativeModeInventoryScreen extends EffectRenderingInventoryScreen<AbstractContainerMenu>
{
	private static int selectedTab;

	public CreativeModeInventoryScreen(Player player)
	{
		super(null, player.m_150109_(), TextComponent.f_131282_);
	}

	@Override
	protected void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY)
	{
	}

	public int m_98628_()
	{
		return selectedTab;
	}
}
