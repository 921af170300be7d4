// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.CraftingScreen: the crafting table's screen; drawing it does nothing.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.CraftingMenu;

/**
 * Has no recipe book and draws nothing, unlike Minecraft's crafting screen.
 */
public class CraftingScreen extends AbstractContainerScreen<CraftingMenu>
{
	public CraftingScreen(CraftingMenu menu, Inventory inventory, Component title)
	{
		super(menu, inventory, title);
	}

	@Override
	protected void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY)
	{
	}
}
