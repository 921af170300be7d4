/*
 * A furnace-style screen for the snowcap oven with its own recipe book and texture. The background
 * is drawn from the menu's burn and progress values.
 */
package com.zalrovia.blue_skies.client.gui.screen;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.client.gui.menu.SnowcapOvenMenu;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractFurnaceScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class SnowcapOvenScreen extends AbstractFurnaceScreen<SnowcapOvenMenu>
{
	private static final ResourceLocation GUI_TEXTURE = BlueSkies.locate("textures/gui/snowcap_oven.png");

	public SnowcapOvenScreen(SnowcapOvenMenu container, Inventory playerInv, Component title)
	{
		// Each screen gets its own recipe book instance.
		super(container, new SnowcapOvenRecipeGui(), playerInv, title, GUI_TEXTURE);
	}

	@Override
	protected void m_7286_(PoseStack matrixStack, float partialTicks, int x, int y)
	{
		SkiesClientUtil.bind(GUI_TEXTURE);
		int left = this.f_97735_;
		int top = this.f_97736_;
		this.m_93228_(matrixStack, left, top, 0, 0, this.f_97726_, this.f_97727_);

		if (this.f_97732_.m_38997_())
		{
			int burnLeft = this.f_97732_.m_38996_();
			// The burn bar grows upward from a fixed bottom: burnLeft 12 draws 13 rows from top +
			// 36, while 0 draws one row at top + 48.
			this.m_93228_(matrixStack, left + 56, top + 36 + 12 - burnLeft, 176, 12 - burnLeft, 14, burnLeft + 1);
		}

		int progress = this.f_97732_.m_38995_();
		// The width is progress plus one, so one column always shows.
		this.m_93228_(matrixStack, left + 79, top + 20, 176, 14, progress + 1, 16);
	}
}
