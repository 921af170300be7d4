// Stand-in for Minecraft's net.minecraft.client.gui.screens.recipebook.RecipeBookComponent: the recipe book panel, keeping its screen size, visibility and menu; drawing and recipe lookups do nothing.
package net.minecraft.client.gui.screens.recipebook;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.Slot;

/**
 * Drawing does nothing here, and visibility is never loaded from or saved to the recipe book
 * settings, unlike Minecraft.
 */
public class RecipeBookComponent extends GuiComponent implements Widget, GuiEventListener
{
	private int width;
	private int height;
	private Minecraft minecraft;
	private RecipeBookMenu<?> menu;
	private boolean widthTooNarrow;
	private boolean visible;

	public void m_100309_(int width, int height, Minecraft minecraft, boolean widthTooNarrow, RecipeBookMenu<?> menu)
	{
		this.minecraft = minecraft;
		this.width = width;
		this.height = height;
		this.menu = menu;
		this.widthTooNarrow = widthTooNarrow;
	}

	public void m_181404_()
	{
	}

	public int m_181401_(int width, int imageWidth)
	{
		return this.m_100385_() && !this.widthTooNarrow ? 177 + (width - imageWidth - 200) / 2 : (width - imageWidth) / 2;
	}

	public void m_100384_()
	{
		this.visible = !this.visible;
	}

	public boolean m_100385_()
	{
		return this.visible;
	}

	public void m_100386_()
	{
	}

	public void m_100387_()
	{
	}

	public void m_100373_()
	{
	}

	public void m_6904_(Slot slot)
	{
	}

	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick)
	{
	}

	public void m_100361_(PoseStack poseStack, int leftPos, int topPos, int mouseX, int mouseY)
	{
	}

	public void m_6545_(PoseStack poseStack, int leftPos, int topPos, boolean bigResultSlot, float partialTick)
	{
	}

	/**
	 * Always true; Minecraft tests the point against the screen and book areas.
	 */
	public boolean m_100297_(double mouseX, double mouseY, int leftPos, int topPos, int imageWidth, int imageHeight, int mouseButton)
	{
		return true;
	}
}
