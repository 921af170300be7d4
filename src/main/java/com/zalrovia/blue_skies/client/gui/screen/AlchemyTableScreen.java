/*
 * Draws a recipe picker that shows output items in a 4-column grid, three rows of 12 cells at a
 * time, and scrolls through them with a slider. recipeIndexOffset is the first visible output
 * index and is always a multiple of 4; sliderProgress runs from 0 to 1 and maps to a row through
 * getHiddenRows. Dragging, the mouse wheel and onInventoryUpdate all set both values together. A
 * click on a cell asks the menu to accept that index, then sends it on with the menu id.
 */
package com.zalrovia.blue_skies.client.gui.screen;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.client.gui.menu.AlchemyTableMenu;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class AlchemyTableScreen extends AbstractContainerScreen<AlchemyTableMenu>
{
	private static final ResourceLocation BACKGROUND_TEXTURE = BlueSkies.locate("textures/gui/alchemy_table.png");
	private float sliderProgress;
	private boolean clickedOnSroll;
	private int recipeIndexOffset;
	private boolean hasItemsInInputSlot;

	public AlchemyTableScreen(AlchemyTableMenu screenContainer, Inventory inv, Component titleIn)
	{
		super(screenContainer, inv, titleIn);
		// Registers the listener that keeps hasItemsInInputSlot current; the grid, clicks and
		// scrolling all depend on it.
		screenContainer.setInventoryUpdateListener(this::onInventoryUpdate);
		--this.f_97729_;
	}

	@Override
	public void m_6305_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		super.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
		this.m_7025_(matrixStack, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack poseStack, float partialTicks, int x, int y) {
		this.m_7333_(poseStack);
		SkiesClientUtil.bind(BACKGROUND_TEXTURE);
		int left = this.f_97735_;
		int top = this.f_97736_;
		m_93228_(poseStack, left, top, 0, 0, this.f_97726_, this.f_97727_);
		// The slider moves 41 pixels over its full range, so a progress of 0.5 draws it 20 pixels
		// lower.
		int sliderOffset = (int)(41.0F * this.sliderProgress);
		// The texture column is 176 when scrolling is allowed and 188 otherwise.
		m_93228_(poseStack, left + 119, top + 15 + sliderOffset, 176 + (this.canScroll() ? 0 : 12), 0, 12, 15);
		int leftOffset = this.f_97735_ + 52;
		int topOffset = this.f_97736_ + 14;
		int lastIndex = this.recipeIndexOffset + 12;
		this.renderRecipeBackground(poseStack, x, y, leftOffset, topOffset, lastIndex);
		this.drawRecipesItems(leftOffset, topOffset, lastIndex);
	}

	@Override
	protected void m_7025_(PoseStack poseStack, int x, int y) {
		super.m_7025_(poseStack, x, y);
		if (this.hasItemsInInputSlot) {
			int guiLeft = this.f_97735_ + 52;
			int guiTop = this.f_97736_ + 14;
			int lastIndex = this.recipeIndexOffset + 12;
			List<Item> outputs = this.f_97732_.getOutputItems();

			// Cell index i − offset gives a column of index % 4 (16 px each) and a row of index /
			// 4 (18 px each), plus 2 px; index 5 is column 1, row 1, at x +16, y +20.
			for(int i = this.recipeIndexOffset; i < lastIndex && i < this.f_97732_.getOutputCount(); ++i) {
				int index = i - this.recipeIndexOffset;
				int slotX = guiLeft + index % 4 * 16;
				int slotY = guiTop + index / 4 * 18 + 2;
				if (x >= slotX && x < slotX + 16 && y >= slotY && y < slotY + 18) {
					this.m_6057_(poseStack, new ItemStack(outputs.get(i)), x, y);
				}
			}
		}

	}

	private void renderRecipeBackground(PoseStack poseStack, int mouseX, int mouseY, int leftOffset, int topOffset, int lastIndex) {
		for(int i = this.recipeIndexOffset; i < lastIndex && i < this.f_97732_.getOutputCount(); ++i) {
			int recipeIndex = i - this.recipeIndexOffset;
			int xPos = leftOffset + recipeIndex % 4 * 16;
			int row = recipeIndex / 4;
			int yPos = topOffset + row * 18 + 2;
			// Cell backgrounds come from the texture rows below the main panel, which is f_97727_
			// tall: the selected cell is 18 further down and the hovered cell 36 further down, and
			// selection wins over hover.
			int vOffset = this.f_97727_;
			if (i == this.f_97732_.getSelectedItem()) {
				vOffset += 18;
			} else if (mouseX >= xPos && mouseY >= yPos && mouseX < xPos + 16 && mouseY < yPos + 18) {
				vOffset += 36;
			}

			m_93228_(poseStack, xPos, yPos - 1, 0, vOffset, 16, 18);
		}

	}

	private void drawRecipesItems(int left, int top, int recipeIndexOffsetMax) {
		List<Item> outputs = this.f_97732_.getOutputItems();

		for(int i = this.recipeIndexOffset; i < recipeIndexOffsetMax && i < this.f_97732_.getOutputCount(); ++i) {
			int recipeIndex = i - this.recipeIndexOffset;
			int xPos = left + recipeIndex % 4 * 16;
			int row = recipeIndex / 4;
			int yPos = top + row * 18 + 2;
			this.f_96541_.m_91291_().m_115203_(new ItemStack(outputs.get(i)), xPos, yPos);
		}

	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		this.clickedOnSroll = false;
		if (this.hasItemsInInputSlot) {
			int leftOffset = this.f_97735_ + 52;
			int topOffset = this.f_97736_ + 14;
			int lastIndex = this.recipeIndexOffset + 12;

			// The loop covers all 12 visible cells even when there are fewer outputs; a cell acts
			// only when the menu's m_6366_ returns true for its index.
			for(int i = this.recipeIndexOffset; i < lastIndex; ++i) {
				int recipeIndex = i - this.recipeIndexOffset;
				double xPos = mouseX - (double)(leftOffset + recipeIndex % 4 * 16);
				double yPos = mouseY - (double)(topOffset + recipeIndex / 4 * 18);
				if (xPos >= 0.0D && yPos >= 0.0D && xPos < 16.0D && yPos < 18.0D && this.f_97732_.m_6366_(this.f_96541_.f_91074_, i)) {
					Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12495_, 1.0F));
					// Sends the chosen index along with the menu id f_38840_, after the local menu
					// has accepted it.
					this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, i);
					return true;
				}
			}

			leftOffset = this.f_97735_ + 119;
			topOffset = this.f_97736_ + 9;
			// The clickable slider strip is 12 px wide and 54 px tall, starting 9 px below the
			// panel top.
			if (mouseX >= (double)leftOffset && mouseX < (double)(leftOffset + 12) && mouseY >= (double)topOffset && mouseY < (double)(topOffset + 54)) {
				this.clickedOnSroll = true;
			}
		}

		return super.m_6375_(mouseX, mouseY, button);
	}

	@Override
	public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
		if (this.clickedOnSroll && this.canScroll()) {
			int topOffset = this.f_97736_ + 14;
			int lowerBounds = topOffset + 54;
			// Centres the 15 px slider knob on the mouse over a 39 px run (54 − 15): a mouse 27 px
			// below the grid top gives (27 − 7.5) / 39 = 0.5.
			this.sliderProgress = ((float)mouseY - (float)topOffset - 7.5F) / ((float)(lowerBounds - topOffset) - 15.0F);
			this.sliderProgress = Mth.m_14036_(this.sliderProgress, 0.0F, 1.0F);
			// Rounds progress times hidden rows to the nearest row, then multiplies by 4 to get an
			// index at the start of a row.
			this.recipeIndexOffset = (int)((double)(this.sliderProgress * (float)this.getHiddenRows()) + 0.5D) * 4;
			return true;
		} else {
			return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
		}
	}

	/**
	 * Called when the mouse is scrolled while over this GUI. Args : x, y, amount scrolled positive = up
	 */
	@Override
	public boolean m_6050_(double mouseX, double mouseY, double delta) {
		if (this.canScroll()) {
			int hiddenRows = this.getHiddenRows();
			// Each wheel step moves progress by 1 / hiddenRows, so one step is one row; a positive
			// delta lowers progress and moves toward the top.
			this.sliderProgress = (float)((double)this.sliderProgress - delta / (double)hiddenRows);
			this.sliderProgress = Mth.m_14036_(this.sliderProgress, 0.0F, 1.0F);
			this.recipeIndexOffset = (int)((double)(this.sliderProgress * (float)hiddenRows) + 0.5D) * 4;
		}

		// Returns true even when nothing can scroll, so the event is always treated as handled.
		return true;
	}

	/**
	 * Returns if the player can scroll. Is true when the player has items in the input slot and more than 12 recipes.
	 */
	private boolean canScroll() {
		return this.hasItemsInInputSlot && this.f_97732_.getOutputCount() > 12;
	}

	/**
	 * Gets the amount of hidden rows.
	 */
	protected int getHiddenRows() {
		// Rounds the row count up and subtracts the 3 visible rows: 13 outputs give (13 + 3) / 4 −
		// 3 = 1 hidden row.
		return (this.f_97732_.getOutputCount() + 4 - 1) / 4 - 3;
	}

	/**
	 * Called when the contents of the Input Slot changed so the items in the scroll can update.
	 */
	private void onInventoryUpdate() {
		this.hasItemsInInputSlot = this.f_97732_.hasItemsinInputSlot();
		if (!this.hasItemsInInputSlot) {
			// Resets the scroll so a new input starts at the top of the list.
			this.sliderProgress = 0.0F;
			this.recipeIndexOffset = 0;
		}

	}

}
