/*
 * Offers two buttons that switch which summon a tome performs, with their active state recomputed
 * each tick from the table's first two slots. Either button sends a ChangeTomePacket carrying the
 * menu's f_38840_ value and whether golems are chosen. The sphere button is active only when
 * canSummonGolems returns true and the golem button only when it returns false, so at most one can
 * be pressed. Both start inactive until the first tick.
 */
package com.zalrovia.blue_skies.client.gui.screen;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.client.gui.menu.SummoningTableMenu;
import com.zalrovia.blue_skies.items.tools.weapons.SummoningTomeItem;
import com.zalrovia.blue_skies.network.PacketHandler;
import com.zalrovia.blue_skies.network.c_to_s.ChangeTomePacket;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SummoningTableScreen extends AbstractContainerScreen<SummoningTableMenu>
{
	private static final ResourceLocation SUMMONING_TABLE_GUI_TEXTURE = BlueSkies.locate("textures/gui/summoning_table.png");

	private Button sphereButton;
	private Button golemButton;

	public SummoningTableScreen(SummoningTableMenu container, Inventory playerInventory, Component textComponent)
	{
		super(container, playerInventory, textComponent);
	}

	@Override
	protected void m_7856_()
	{
		super.m_7856_();
		// Both buttons sit 25 left of centre, 25 pixels apart vertically, and share one handler
		// that differs only in the golem flag.
		this.sphereButton = this.m_142416_(new Button(this.f_96543_ / 2 - 25, this.f_96544_ / 2 - 60, 100, 20, new TranslatableComponent("gui.blue_skies.block.summoning_table.fluctuant_sphere"), (button) -> this.onTomeButtonPressed(button, false)));
		this.golemButton = this.m_142416_(new Button(this.f_96543_ / 2 - 25, this.f_96544_ / 2 - 35, 100, 20, new TranslatableComponent("gui.blue_skies.block.summoning_table.artificial_golem"), (button) -> this.onTomeButtonPressed(button, true)));
		this.sphereButton.f_93624_ = true;
		this.golemButton.f_93624_ = true;
		this.sphereButton.f_93623_ = false;
		this.golemButton.f_93623_ = false;
	}

	@Override
	public void m_181908_()
	{
		super.m_181908_();
		// Slot 0 holds the book and slot 1 the soul item; both must be non-empty for either button
		// to be active.
		ItemStack bookStack = this.f_97732_.m_38853_(0).m_7993_();
		ItemStack soulStack = this.f_97732_.m_38853_(1).m_7993_();
		// Active for a tome that can summon golems, so pressing it switches back to the sphere.
		this.sphereButton.f_93623_ = !bookStack.m_41619_() && !soulStack.m_41619_() && (bookStack.m_41720_() instanceof SummoningTomeItem && SummoningTomeItem.canSummonGolems(bookStack));
		this.golemButton.f_93623_ = !bookStack.m_41619_() && !soulStack.m_41619_() && (bookStack.m_41720_() instanceof SummoningTomeItem && !SummoningTomeItem.canSummonGolems(bookStack));
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button)
	{
		return super.m_6375_(mouseX, mouseY, button);
	}

	@Override
	protected void m_7286_(PoseStack matrixStack, float partialTicks, int x, int y)
	{
		Lighting.m_84930_();
		SkiesClientUtil.bind(SUMMONING_TABLE_GUI_TEXTURE);
		// Centres the image, e.g. a width of 400 and an image width of 176 give 112.
		int left = (this.f_96543_ - this.f_97726_) / 2;
		int top = (this.f_96544_ - this.f_97727_) / 2;
		this.m_93228_(matrixStack, left, top, 0, 0, this.f_97726_, this.f_97727_);
	}

	@Override
	public void m_6305_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		// The passed partial tick value is replaced with the client's own before drawing.
		partialTicks = this.f_96541_.m_91296_();
		this.m_7333_(matrixStack);
		super.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
		this.m_7025_(matrixStack, mouseX, mouseY);
	}

	public void onTomeButtonPressed(Button button, boolean enablingGolems)
	{
		// Only the menu's value and the chosen mode are sent; the server applies the change.
		PacketHandler.sendToServer(new ChangeTomePacket(this.f_97732_.f_38840_, enablingGolems));
	}
}
