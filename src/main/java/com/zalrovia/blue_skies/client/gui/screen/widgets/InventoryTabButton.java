package com.zalrovia.blue_skies.client.gui.screen.widgets;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.BlueSkiesConfig;
import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.client.events.SkiesClientEvents;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/**
 * Sliding tab hanging from a bottom corner of the inventory, one per inventory screen. The tab of
 * the open screen is disabled and stays slid out; the others slide out while hovered.
 */
public class InventoryTabButton extends Button
{
	/**
	 * Row 0 holds the tab sprites, 25x22 each; row 22 holds the 16x16 icons, one per tab index.
	 */
	protected static final ResourceLocation TEXTURE = BlueSkies.locate("textures/gui/inventory_tabs.png");
	/**
	 * Each tab is 25x22. WIDTH also spaces the tabs, and offsets the pulled-out sprite.
	 */
	protected static final int WIDTH = 25, HEIGHT = 22;

	protected final int index;
	protected final Screen screen;
	/**
	 * Place of this tab in the row, counted in the order the tabs were added.
	 */
	protected final int xPos;
	@Nullable
	private final SoundEvent sound;

	public InventoryTabButton(int index, Screen screen, boolean enabled, int xPos, Button.OnPress action)
	{
		this(index, screen, enabled, xPos, action, null);
	}

	/**
	 * The sound replaces the usual click when the tab is pressed.
	 */
	public InventoryTabButton(int index, Screen screen, boolean enabled, int xPos, Button.OnPress action, @Nullable SoundEvent sound)
	{
		// The tab starts at (0, 0); updatePosition places it before every draw.
		super(0, 0, WIDTH, HEIGHT, TextComponent.f_131282_, action);
		this.index = index;
		this.screen = screen;
		this.xPos = xPos;
		this.sound = sound;
		// A disabled tab marks the open screen and cannot be pressed.
		this.f_93623_ = enabled;
	}

	@Override
	public void m_6305_(PoseStack matrix, int mouseX, int mouseY, float partialTicks)
	{
		// Placed every frame, since the recipe book moves the inventory while the screen is open.
		this.updatePosition();
		super.m_6305_(matrix, mouseX, mouseY, partialTicks);
	}

	protected void updatePosition()
	{
		// Screens without a menu are taken to be inventory sized and centred.
		int left = this.screen.f_96543_ / 2 - 88, right = left + 176, bottom = this.screen.f_96544_ / 2 + 83;

		if (this.screen instanceof AbstractContainerScreen)
		{
			AbstractContainerScreen<?> containerScreen = (AbstractContainerScreen<?>) this.screen;
			left = containerScreen.getGuiLeft();
			right = left + containerScreen.getXSize();
			bottom = containerScreen.getGuiTop() + containerScreen.getYSize();
		}

		// Right aligned, the whole row ends at the corner, so its length is the final tab count.
		this.f_93620_ = BlueSkiesConfig.CLIENT.leftAlignInventoryTabs() ? left + this.xPos * WIDTH : right - (SkiesClientEvents.inventoryTabCount - this.xPos) * WIDTH;
		// The tab hangs below the bottom edge of the inventory.
		this.f_93621_ = bottom;
	}

	@Override
	public void m_6303_(PoseStack matrix, int mouseX, int mouseY, float partialTicks)
	{
		// A disabled tab stays slid out even when the mouse is elsewhere.
		boolean out = !this.f_93623_ || this.f_93622_;
		// Sliding out drops the tab 3 px.
		int y = this.f_93621_ + (out ? 3 : 0);

		SkiesClientUtil.bind(TEXTURE);
		this.m_93228_(matrix, this.f_93620_, y, out ? WIDTH : 0, 0, WIDTH, HEIGHT);
		this.renderIcon(matrix, y);
	}

	protected void renderIcon(PoseStack matrix, int y)
	{
		// This relies on TEXTURE being bound by the caller. The icon of each index is 16 px
		// further along row 22.
		this.m_93228_(matrix, this.f_93620_ + 4, y + 3, this.index * 16, HEIGHT, 16, 16);
	}

	@Override
	public void m_7435_(SoundManager soundManager)
	{
		// Without a sound, the usual button click plays.
		if (this.sound != null)
			soundManager.m_120367_(SimpleSoundInstance.m_119752_(this.sound, 1.0F));
		else
			super.m_7435_(soundManager);
	}
}
