package com.zalrovia.blue_skies.client.gui.screen.widgets;

import com.zalrovia.blue_skies.BlueSkiesConfig;
import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;

/**
 * Plain square tab placed from the screen's centre by the client config, in a row or a column.
 * The JEI exclusion area assumes this size and placement.
 */
public class SimpleInventoryTabButton extends InventoryTabButton
{
	public SimpleInventoryTabButton(int index, Screen screen, boolean enabled, int xPos, Button.OnPress action)
	{
		super(index, screen, enabled, xPos, action);
	}

	public SimpleInventoryTabButton(int index, Screen screen, boolean enabled, int xPos, Button.OnPress action, SoundEvent sound)
	{
		super(index, screen, enabled, xPos, action, sound);
	}

	@Override
	public void m_6305_(PoseStack matrix, int mouseX, int mouseY, float partialTicks)
	{
		// The creative screen shows the tabs only on its own inventory tab.
		if (this.screen instanceof CreativeModeInventoryScreen)
			this.f_93624_ = ((CreativeModeInventoryScreen) this.screen).m_98628_() == CreativeModeTab.f_40761_.m_40775_();

		super.m_6305_(matrix, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void updatePosition()
	{
		// Both offsets start from the screen centre, so the tabs keep the same place relative to
		// it at any window size.
		int x = this.screen.f_96543_ / 2 + BlueSkiesConfig.CLIENT.getInventoryTabX();
		// A larger y setting moves the tabs up.
		int y = this.screen.f_96544_ / 2 - BlueSkiesConfig.CLIENT.getInventoryTabY();

		// xPos steps each tab one full tab size along the chosen axis, so neighbours touch without
		// overlapping. Index 0 sits on the configured point, and index 3 sits three tab sizes
		// further down or right.
		if (BlueSkiesConfig.CLIENT.areInventoryTabsVertical())
			y += this.xPos * HEIGHT;
		else
			x += this.xPos * WIDTH;

		this.f_93620_ = x;
		this.f_93621_ = y;
	}

	@Override
	public void m_6303_(PoseStack matrix, int mouseX, int mouseY, float partialTicks)
	{
		// Button sprites follow the sliding ones: plain, hovered, then the open screen's.
		int u = !this.f_93623_ ? WIDTH * 4 : this.f_93622_ ? WIDTH * 3 : WIDTH * 2;

		SkiesClientUtil.bind(TEXTURE);
		// Only the sprite column changes with state. Every state reads the same top row of TEXTURE
		// at the tab's full size.
		this.m_93228_(matrix, this.f_93620_, this.f_93621_, u, 0, WIDTH, HEIGHT);
		this.renderIcon(matrix, this.f_93621_);
	}
}
