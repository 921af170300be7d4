/*
 * Shows the toolbox menu as an item-combiner screen drawn from the tool_box texture. The
 * constructor sets two inherited fields to fixed values, and the m_7027_ override adds one
 * render-system call before the parent's own step.
 */
package com.zalrovia.blue_skies.client.gui.screen;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.gui.menu.ToolboxMenu;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.ItemCombinerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class ToolboxScreen extends ItemCombinerScreen<ToolboxMenu>
{
	private static final ResourceLocation GUI_TEXTURE = BlueSkies.locate("textures/gui/tool_box.png");

	public ToolboxScreen(ToolboxMenu container, Inventory playerInventory, Component title)
	{
		super(container, playerInventory, title, GUI_TEXTURE);
		this.f_97728_ = 60;
		this.f_97729_ = 18;
	}

	@Override
	protected void m_7027_(PoseStack matrixStack, int x, int y)
	{
        // Called before super.m_7027_ so that the state it sets is already in place for everything
        // the parent does in that step.
        RenderSystem.m_69461_();
		super.m_7027_(matrixStack, x, y);
	}
}
