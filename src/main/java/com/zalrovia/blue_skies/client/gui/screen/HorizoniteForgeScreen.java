/*
 * Shows the horizonite forge container beside a recipe book panel and keeps the two in step. Setup
 * works out from the screen width whether the panel covers the container when open, sets up the
 * panel, and takes the container's left edge from it. It also adds a toggle button whose handler
 * reads that edge again and moves itself. Rendering, clicks, typed characters, slot clicks and
 * recipe updates all pass through recipeGui as well as the base screen, so the panel's state and
 * the container's position are shared between the two.
 */
package com.zalrovia.blue_skies.client.gui.screen;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.client.gui.menu.HorizoniteForgeMenu;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeUpdateListener;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.Slot;

public class HorizoniteForgeScreen extends AbstractContainerScreen<HorizoniteForgeMenu> implements RecipeUpdateListener
{
	private static final ResourceLocation BUTTON_TEXTURE = new ResourceLocation("textures/gui/recipe_button.png");

	private static final ResourceLocation GUI_TEXTURE = BlueSkies.locate("textures/gui/horizonite_forge.png");

	/**
	 * Public, and also returned as this screen's recipe book component, so other code reaches the
	 * same panel instance.
	 */
	public final HorizoniteForgeRecipeGui recipeGui = new HorizoniteForgeRecipeGui();

	/**
	 * Set on each setup call; when true and the panel is open, the panel replaces the container
	 * view and swallows mouse clicks.
	 */
	private boolean widthTooNarrow;

	public HorizoniteForgeScreen(HorizoniteForgeMenu screenContainer, Inventory inv, Component title)
	{
		super(screenContainer, inv, title);
	}

	@Override
	public void m_7856_()
	{
		super.m_7856_();
		// Below 379 counts as narrow, e.g. a width of 378 gives true and 379 gives false.
		this.widthTooNarrow = this.f_96543_ < 379;
		this.recipeGui.m_100309_(this.f_96543_, this.f_96544_, this.f_96541_, this.widthTooNarrow, (RecipeBookMenu<?>) this.f_97732_);
		// Read after the panel is set up, because the panel's open state and width decide where
		// the container starts.
		this.f_97735_ = this.recipeGui.m_181401_(this.f_96543_, this.f_97726_);
		// Placed 20 pixels right of the container's left edge and 59 above the vertical centre; it
		// has to follow the container when the panel shifts it.
		this.m_142416_(new ImageButton(this.f_97735_ + 20, this.f_96544_ / 2 - 59, 20, 18, 0, 0, 19, HorizoniteForgeScreen.BUTTON_TEXTURE, (button) ->
		{
			// After toggling, the left edge is read again and the button moved, so both the
			// container and the button follow the panel's new state.
			this.recipeGui.m_181404_();
			this.recipeGui.m_100384_();
			this.f_97735_ = this.recipeGui.m_181401_(this.f_96543_, this.f_97726_);
			((ImageButton) button).m_94278_(this.f_97735_ + 20, this.f_96544_ / 2 - 59);
		}));
		// Centres the title within the container width, e.g. a width of 176 and a 60-pixel title
		// give an offset of 58.
		this.f_97728_ = (this.f_97726_ - this.f_96547_.m_92852_(this.f_96539_)) / 2;
	}

	@Override
	public void m_181908_()
	{
		super.m_181908_();
		// Ticks the panel after the base screen on every tick.
		this.recipeGui.m_100386_();
	}

	@Override
	public void m_6305_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		this.m_7333_(matrixStack);
		// Narrow with the panel open: only the background and the panel are drawn, and the base
		// render is skipped, so the panel hides the slots.
		if (this.recipeGui.m_100385_() && this.widthTooNarrow)
		{
			this.m_7286_(matrixStack, partialTicks, mouseX, mouseY);
			this.recipeGui.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
		}
		else
		{
			// Otherwise the panel goes under the container and the ghost recipe is drawn on top,
			// aligned to the container's corner.
			this.recipeGui.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
			super.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
			this.recipeGui.m_6545_(matrixStack, this.getGuiLeft(), this.getGuiTop(), true, partialTicks);
		}

		// Container tooltips come first, then the panel's own tooltip.
		this.m_7025_(matrixStack, mouseX, mouseY);
		this.recipeGui.m_100361_(matrixStack, this.getGuiLeft(), this.getGuiTop(), mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack matrixStack, float partialTicks, int x, int y)
	{
		SkiesClientUtil.bind(GUI_TEXTURE);
		int left = this.getGuiLeft();
		int top = this.getGuiTop();
		this.m_93228_(matrixStack, left, top, 0, 0, this.getXSize(), this.getYSize());

		// energyStart is 32 minus the scaled energy, so a full value of 32 gives 0, while 8 gives
		// 24 and moves both the draw position and the texture row down by 24.
		int energy = this.f_97732_.getEnergyLeftScaled();
		int energyStart = (energy - 32) * -1;
		this.m_93228_(matrixStack, left + 56, top + 38 + energyStart, 176, 31 + energyStart, 16, 31 + energyStart + energy);

		int progression = this.f_97732_.getCookProgressionScaled();
		// The width is progress plus one, so a 1-pixel strip shows even at zero progress.
		this.m_93228_(matrixStack, left + 79, top + 34, 176, 14, progression + 1, 16);
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button)
	{
		// The panel gets the click first; when narrow and open, any click it does not take is
		// still consumed here.
		if (this.recipeGui.m_6375_(mouseX, mouseY, button))
			return true;
		else
			return this.widthTooNarrow && this.recipeGui.m_100385_() ? true : super.m_6375_(mouseX, mouseY, button);
	}

	@Override
	protected void m_6597_(Slot slotIn, int slotId, int mouseButton, ClickType type)
	{
		super.m_6597_(slotIn, slotId, mouseButton, type);
		// The base slot handling runs first, then the panel is told which slot was clicked.
		this.recipeGui.m_6904_(slotIn);
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers)
	{
		// A key the panel handles returns false without reaching the base screen; any other key
		// goes to the base screen.
		return this.recipeGui.m_7933_(keyCode, scanCode, modifiers) ? false : super.m_7933_(keyCode, scanCode, modifiers);
	}

	@Override
	protected boolean m_7467_(double mouseX, double mouseY, int guiLeftIn, int guiTopIn, int mouseButton)
	{
		// True when the mouse is outside the container rectangle, e.g. with a left edge of 100 and
		// width 176, x = 276 is outside and x = 275 inside.
		boolean flag = mouseX < (double) guiLeftIn || mouseY < (double) guiTopIn || mouseX >= (double) (guiLeftIn + this.getXSize()) || mouseY >= (double) (guiTopIn + this.getYSize());
		// A click counts as outside only if the panel also reports it outside its own area.
		return this.recipeGui.m_100297_(mouseX, mouseY, this.getGuiLeft(), this.getGuiTop(), this.getXSize(), this.getYSize(), mouseButton) && flag;
	}

	@Override
	public boolean m_5534_(char codePoint, int modifiers)
	{
		return this.recipeGui.m_5534_(codePoint, modifiers) ? true : super.m_5534_(codePoint, modifiers);
	}

	@Override
	public void m_6916_()
	{
		// Recipe changes are forwarded so the panel can refresh its list.
		this.recipeGui.m_100387_();
	}

	@Override
	public RecipeBookComponent m_5564_()
	{
		return this.recipeGui;
	}

	@Override
	public void m_7861_()
	{
		// The panel is cleaned up before the base screen is removed.
		this.recipeGui.m_100373_();
		super.m_7861_();
	}
}
