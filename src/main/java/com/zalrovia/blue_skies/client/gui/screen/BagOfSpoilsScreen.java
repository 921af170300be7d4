/*
 * Shows the bag's container on the hopper panel texture. The constructor sets the panel height to
 * 133 and the inventory label offset to match; m_7286_ centres that panel on the screen before
 * drawing it.
 */
package com.zalrovia.blue_skies.client.gui.screen;

import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.client.gui.menu.BagOfSpoilsMenu;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BagOfSpoilsScreen extends AbstractContainerScreen<BagOfSpoilsMenu>
{
	private static final ResourceLocation HOPPER_LOCATION = new ResourceLocation("textures/gui/container/hopper.png");

	public BagOfSpoilsScreen(BagOfSpoilsMenu container, Inventory playerInv, Component containerName)
	{
		super(container, playerInv, containerName);
		this.f_96546_ = false;
		this.f_97727_ = 133;
		// Places the label 94 px above the bottom edge, at 133 − 94 = 39, so it moves if the
		// height is changed.
		this.f_97731_ = this.f_97727_ - 94;
	}

	@Override
	public void m_6305_(PoseStack stack, int mouseX, int mouseY, float partialTicks)
	{
		this.m_7333_(stack);
		super.m_6305_(stack, mouseX, mouseY, partialTicks);
		this.m_7025_(stack, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack stack, float partialTicks, int mouseX, int mouseY)
	{
		SkiesClientUtil.bind(HOPPER_LOCATION);
		// Centres the panel: a width f_96543_ of 400 with a panel width of 176 gives a left edge
		// of 112.
		int i = (this.f_96543_ - this.f_97726_) / 2;
		int j = (this.f_96544_ - this.f_97727_) / 2;
		this.m_93228_(stack, i, j, 0, 0, this.f_97726_, this.f_97727_);
	}
}
