/*
 * Lets a player choose a supporter pet's type, sound, name and name colour, preview it, and ask
 * the server to spawn or remove it. Button handlers edit petID, petAudible and styleIndex, and the
 * enable button packs these with the name box text into a SpawnSupporterPetPacket. Disable sends
 * the type and sound with an empty name and style 0. The type, sound, enable and disable buttons
 * are active only when the player's rank has perks. A resize rebuilds the widgets and carries the
 * typed name across.
 */
package com.zalrovia.blue_skies.client.gui.screen;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.entities.SupporterPetEntity;
import com.zalrovia.blue_skies.network.PacketHandler;
import com.zalrovia.blue_skies.network.c_to_s.SpawnSupporterPetPacket;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;

public class PerksScreen extends Screen
{
	/**
	 * Captured once when the class loads and used for the player and the level.
	 */
	private static final Minecraft mc = Minecraft.m_91087_();
	private static final ResourceLocation BACKGROUND = BlueSkies.locate("textures/gui/empty.png");
	private static final Component SCREEN_NAME = new TextComponent("Perks");

	/**
	 * Cycles 0, 1, 2 and survives a resize because setup does not reset it.
	 */
	private byte petID = 0;
	private boolean petAudible = false;
	private Button idButton;
	private Button soundButton;
	private Button enableButton;
	private Button disableButton;
	private Button styleButton;
	private EditBox nameEdit;

	private SupporterPetEntity petEntity;
	private ChatFormatting style = ChatFormatting.RESET;
	/**
	 * Index into ChatFormatting.values(); it wraps from 15 to 0, so only the first sixteen entries
	 * can be reached.
	 */
	private int styleIndex = 15;

	public PerksScreen()
	{
		super(SCREEN_NAME);
	}

	/**
	 * Passes the call straight to the name box.
	 */
	public void m_96624_()
	{
		this.nameEdit.m_94120_();
	}

	@Override
	protected void m_7856_()
	{

		MutableComponent soundText = new TranslatableComponent("gui.blue_skies.supporter_inventory.audible").m_130946_(": " + this.petAudible);
		// The key is built by putting petID in place of %s, e.g. id 2 gives the key ending in
		// type.2.
		MutableComponent typeText = new TranslatableComponent("gui.blue_skies.supporter_inventory.type").m_130946_(": ").m_7220_(new TranslatableComponent("gui.blue_skies.supporter_inventory.type.%s".replace("%s", this.petID + "")));

		this.idButton = this.m_142416_(new Button(this.f_96543_ / 2 - 70, this.f_96544_ / 2 - 35, 140, 20, typeText, (button) ->
		{
			// Steps 0 to 1 to 2, then back to 0.
			if (this.petID < 2)
				this.petID++;
			else
				this.petID = 0;

			this.idButton.m_93666_(new TranslatableComponent("gui.blue_skies.supporter_inventory.type").m_130946_(": ").m_7220_(new TranslatableComponent("gui.blue_skies.supporter_inventory.type.%s".replace("%s", this.petID + ""))));
			// Keeps the preview model on the chosen type.
			this.petEntity.setTypeID(this.petID);
		}));

		this.soundButton = this.m_142416_(new Button(this.f_96543_ / 2 - 50, this.f_96544_ / 2 - 13, 100, 20, soundText, (button) ->
		{
			this.petAudible = !this.petAudible;
			this.soundButton.m_93666_(new TranslatableComponent("gui.blue_skies.supporter_inventory.audible").m_130946_(": " + this.petAudible));
		}));

		this.enableButton = this.m_142416_(new Button(this.f_96543_ / 2 - 80, this.f_96544_ / 2 + 50, 70, 20, new TranslatableComponent("gui.blue_skies.supporter_inventory.enable"), (button) ->
		{
			// Sends the current choices with styleIndex cast to a byte, then swaps which of the
			// two buttons is active, so only the opposite action stays available.
			PacketHandler.sendToServer(new SpawnSupporterPetPacket(this.petID, true, this.petAudible, this.nameEdit.m_94155_(), (byte) this.styleIndex));
			this.enableButton.f_93623_ = false;
			this.disableButton.f_93623_ = true;
		}));

		this.disableButton = this.m_142416_(new Button(this.f_96543_ / 2 + 10, this.f_96544_ / 2 + 50, 70, 20, new TranslatableComponent("gui.blue_skies.supporter_inventory.disable"), (button) ->
		{
			PacketHandler.sendToServer(new SpawnSupporterPetPacket(this.petID, false, this.petAudible, "", (byte) 0));
			this.enableButton.f_93623_ = true;
			this.disableButton.f_93623_ = false;
		}));

		this.styleButton = this.m_142416_(new Button(this.f_96543_ / 2 - 80, this.f_96544_ / 2 + 20, 20, 20, new TextComponent("I").m_130940_(this.style), (button) ->
		{
			// The same wrap as the type button: 15 goes to 0.
			if (this.styleIndex < 15)
				this.styleIndex++;
			else
				this.styleIndex = 0;

			this.style = ChatFormatting.values()[this.styleIndex];
			this.styleButton.m_93666_(new TextComponent("I").m_130940_(this.style));
		}));

		this.nameEdit = new EditBox(this.f_96547_, this.f_96543_ / 2 - 50, this.f_96544_ / 2 + 20, 100, 20, new TranslatableComponent("gui.blue_skies.supporter_inventory.name"));
		// Names are capped at 16 characters.
		this.nameEdit.m_94199_(16);
		this.m_94718_(this.nameEdit);

		this.idButton.f_93624_ = true;
		this.soundButton.f_93624_ = true;
		this.enableButton.f_93624_ = true;
		this.disableButton.f_93624_ = true;
		this.nameEdit.f_93624_ = true;

		boolean ranked = BlueSkies.ML_SUPPORTER.getRank(mc.f_91074_).hasPerks();
		// The style button and the name box are not gated by rank.
		this.idButton.f_93623_ = ranked;
		this.soundButton.f_93623_ = ranked;
		this.enableButton.f_93623_ = ranked;
		this.disableButton.f_93623_ = ranked;

		// Created on every setup with the current petID, so the preview matches the type button
		// after a rebuild.
		this.petEntity = new SupporterPetEntity(mc.f_91073_, this.petID);
	}

	@Override
	public void m_6305_(PoseStack matrix, int mouseX, int mouseY, float partialTicks)
	{
		this.m_7333_(matrix);

		// Fixed 176 by 166 panel, centred on the screen.
		int xSize = 176;
		int ySize = 166;

		SkiesClientUtil.bind(PerksScreen.BACKGROUND);

		int left = (this.f_96543_ - xSize) / 2;
		int top = (this.f_96544_ - ySize) / 2;

		this.m_93228_(matrix, left, top, 0, 0, xSize, ySize);

		// Players without perks get a different title.
		MutableComponent title = !BlueSkies.ML_SUPPORTER.getRank(mc.f_91074_).hasPerks() ? new TextComponent("Thanks for sup- wait hold on... ") : new TranslatableComponent("gui.blue_skies.supporter_inventory");
		// Centred by moving left by half the plain string's width.
		this.f_96547_.m_92889_(matrix, title.m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC), this.f_96543_ / 2 - this.f_96547_.m_92895_(title.getString()) / 2, this.f_96544_ / 2 - 73, -1);

		super.m_6305_(matrix, mouseX, mouseY, partialTicks);

		if (this.petEntity != null)
		{

			// Screens taller than 350 show the pet at scale 100 above the panel; smaller ones at
			// scale 30 inside it.
			if (this.f_96544_ > 350)
				InventoryScreen.m_98850_(left + 90, top - 15, 100, (float) (left + 90) - mouseX, (float) (top - 55) - mouseY, this.petEntity);
			else
				InventoryScreen.m_98850_(left + 90, top + 45, 30, (float) (left + 90) - mouseX, (float) (top + 35) - mouseY, this.petEntity);
		}

		this.f_96547_.m_92889_(matrix, new TranslatableComponent("gui.blue_skies.supporter_inventory.name").m_130940_(ChatFormatting.DARK_GRAY).m_7220_(new TextComponent(" ").m_7220_(new TranslatableComponent("gui.blue_skies.supporter_inventory.name_subtext")).m_130940_(ChatFormatting.ITALIC)), this.f_96543_ / 2 - 45, this.f_96544_ / 2 + 10, -1);
		this.nameEdit.m_6305_(matrix, mouseX, mouseY, partialTicks);
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height)
	{
		// The text is saved before the rebuild, because setup makes a new name box, and is
		// restored into it afterwards.
		String nameText = this.nameEdit.m_94155_();
		this.m_6575_(minecraft, width, height);
		this.nameEdit.m_94144_(nameText);
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers)
	{
		// 256 is the GLFW Escape key code; the screen closes only if the check allows it.
		if (keyCode == 256 && this.m_6913_())
		{
			this.m_7379_();
			return true;
		}
		else
			return this.nameEdit.m_7933_(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean m_5534_(char codePoint, int modifiers)
	{
		return this.nameEdit.m_5534_(codePoint, modifiers);
	}

	@Override
	public boolean m_7043_()
	{
		return false;
	}
}
