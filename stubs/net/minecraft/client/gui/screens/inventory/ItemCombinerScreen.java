// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.ItemCombinerScreen: an anvil-like screen with its background texture.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ItemCombinerMenu;

/**
 * Background drawing is empty here, unlike Minecraft, which draws the stored menu texture.
 */
public class ItemCombinerScreen<T extends ItemCombinerMenu> extends AbstractContainerScreen<T>
{
	private final ResourceLocation menuResource;

	public ItemCombinerScreen(T menu, Inventory playerInventory, Component title, ResourceLocation menuResource)
	{
		super(menu, playerInventory, title);
		this.menuResource = menuResource;
	}

	@Override
	protected void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY)
	{
	}
}
