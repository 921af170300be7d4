/*
 * Draws the arc inventory panel with the player model, which turns its head toward where the mouse
 * was on the previous frame. m_6305_ draws the background, then the superclass, then tooltips, and
 * only then stores the mouse position that m_7286_ uses on the next frame.
 */
package com.zalrovia.blue_skies.client.gui.screen;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.client.gui.menu.ArcsMenu;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class ArcsScreen extends EffectRenderingInventoryScreen<ArcsMenu>
{
	private static final ResourceLocation ARC_INVENTORY_BACKGROUND = BlueSkies.locate("textures/gui/arc_inventory.png");
	private float oldMouseX;
	private float oldMouseY;

	public ArcsScreen(ArcsMenu container, Inventory playerInv, Component text)
	{
		super(container, playerInv, text);
	}

	@Override
	public void m_6305_(PoseStack matrix, int mouseX, int mouseY, float partialTicks)
	{
		this.m_7333_(matrix);
		this.m_7286_(matrix, partialTicks, mouseX, mouseY);
		super.m_6305_(matrix, mouseX, mouseY, partialTicks);
		this.m_7025_(matrix, mouseX, mouseY);
		this.oldMouseX = mouseX;
		this.oldMouseY = mouseY;
	}

	@Override
	protected void m_7027_(PoseStack matrix, int mouseX, int mouseY)
	{
		int fontWidth = this.f_96547_.m_92895_(this.f_96539_.getString());
		// Centres the title on x = 117: a title 40 px wide starts at x 97.
		this.f_96547_.m_92889_(matrix, this.f_96539_, 117 - fontWidth / 2, 6, 4210752);
	}

	@Override
	protected void m_7286_(PoseStack matrix, float partialTicks, int mouseX, int mouseY)
	{
		SkiesClientUtil.bind(ARC_INVENTORY_BACKGROUND);
		int guiLeft = this.getGuiLeft();
		int guiTop = this.getGuiTop();
		m_93228_(matrix, guiLeft, guiTop, 0, 0, this.getXSize(), this.getYSize());
		// Both look offsets are the model anchor minus the stored mouse position, and the vertical
		// anchor is raised by 50 so the head follows a point above the feet.
		InventoryScreen.m_98850_(guiLeft + 34, guiTop + 75, 30, guiLeft + 34 - this.oldMouseX, guiTop + 75 - 50 - this.oldMouseY, this.f_96541_.f_91074_);
	}
}
