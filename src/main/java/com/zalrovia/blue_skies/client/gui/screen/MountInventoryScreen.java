/*
 * Shows a ridden mount's inventory using the vanilla horse texture, titled with the mount's own
 * name. The background adds a chest-slot block for a crystal camel carrying a chest and a single
 * slot for tamed mounts, then draws the mount turned toward the cursor. Rendering stores the mouse
 * position in fields before the base render, which is what the background step reads, so that
 * order has to stay.
 */
package com.zalrovia.blue_skies.client.gui.screen;

import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.client.gui.menu.MountInventoryMenu;
import com.zalrovia.blue_skies.entities.passive.CrystalCamelEntity;
import com.zalrovia.blue_skies.entities.util.base.SkiesMountEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MountInventoryScreen extends AbstractContainerScreen<MountInventoryMenu>
{
	private static final ResourceLocation HORSE_GUI_TEXTURES = new ResourceLocation("textures/gui/container/horse.png");

	private final SkiesMountEntity mountEntity;
	private float mousePosx;
	private float mousePosY;

	public MountInventoryScreen(MountInventoryMenu container, Inventory playerInv, Component text)
	{
		// The title parameter is ignored; the mount's name is used instead.
		super(container, playerInv, container.mount.m_5446_());
		this.mountEntity = container.mount;
		this.f_96546_ = false;
	}

	@Override
	protected void m_7286_(PoseStack matrixStack, float partialTicks, int x, int y)
	{
		SkiesClientUtil.bind(HORSE_GUI_TEXTURES);
		// Centres the image, e.g. a width of 400 and an image width of 176 give 112.
		int left = (this.f_96543_ - this.f_97726_) / 2;
		int top = (this.f_96544_ - this.f_97727_) / 2;
		this.m_93228_(matrixStack, left, top, 0, 0, this.f_97726_, this.f_97727_);

		if (mountEntity instanceof CrystalCamelEntity)
		{
			CrystalCamelEntity camel = (CrystalCamelEntity) mountEntity;

			// The chest area is copied from just below the main image and is 90 by 54, which is
			// five by three 18-pixel slots.
			if (camel.hasChest())
				this.m_93228_(matrixStack, left + 79, top + 17, 0, this.f_97727_, 90, 54);
		}

		// An 18 by 18 slot taken from 54 rows further down is placed at top + 17.
		if (mountEntity.isTamed())
			this.m_93228_(matrixStack, left + 7, top + 35 - 18, 18, this.f_97727_ + 54, 18, 18);

		// The mount is drawn at scale 17; look offsets are measured from the point (left + 51, top
		// + 25), so the model turns toward the cursor.
		InventoryScreen.m_98850_(left + 51, top + 60, 17, left + 51 - mousePosx, top + 75 - 50 - mousePosY, mountEntity);
	}

	@Override
	public void m_6305_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		this.m_7333_(matrixStack);
		// Saved before the base render so the background drawn during it uses this frame's cursor.
		this.mousePosx = mouseX;
		this.mousePosY = mouseY;
		super.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
		this.m_7025_(matrixStack, mouseX, mouseY);
	}
}
