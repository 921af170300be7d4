/*
 * Draws the food prep table panel centred on the screen. When menu slot 5 holds nothing, it also
 * draws a 13×15 overlay at offset (82, 36), taken from texture column 176. The check runs on every
 * frame, so the overlay follows the slot's current state.
 */
package com.zalrovia.blue_skies.client.gui.screen;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.client.gui.menu.FoodPrepMenu;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class FoodPrepScreen extends AbstractContainerScreen<FoodPrepMenu>
{

	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/gui/food_prep_table.png");

	public FoodPrepScreen(FoodPrepMenu container, Inventory playerInventory, Component title)
	{
		super(container, playerInventory, title);
		this.f_96546_ = false;
	}

	@Override
	public void m_6305_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		this.m_7333_(matrixStack);
		super.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
		this.m_7025_(matrixStack, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack matrixStack, float partialTicks, int x, int y)
	{
		SkiesClientUtil.bind(TEXTURE);
		int posX = (this.f_96543_ - this.f_97726_) / 2;
		int posY = (this.f_96544_ - this.f_97727_) / 2;
		this.m_93228_(matrixStack, posX, posY, 0, 0, this.f_97726_, this.f_97727_);

		// m_6657_ is checked on the menu's slot 5 itself, not on the container position, so the
		// overlay follows the slot numbering in FoodPrepMenu.
		if (!this.f_97732_.m_38853_(5).m_6657_())
			this.m_93228_(matrixStack, posX + 82, posY + 36, 176, 0, 13, 15);

	}
}
