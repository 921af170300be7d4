// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.MerchantScreen: the trading screen.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MerchantMenu;

/**
 * Background drawing is empty here; Minecraft's draws the trading texture.
 */
public class MerchantScreen extends AbstractContainerScreen<MerchantMenu>
{
	public MerchantScreen(MerchantMenu menu, Inventory playerInventory, Component title)
	{
		super(menu, playerInventory, title);
	}

	@Override
	protected void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY)
	{
	}
}
