// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.InventoryScreen: the player's inventory screen; drawing the player does nothing.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeUpdateListener;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Drawing does nothing here, unlike Minecraft's background and player drawing; super gets a null
 * menu, not the player's inventory menu.
 */
public class InventoryScreen extends EffectRenderingInventoryScreen<AbstractContainerMenu> implements RecipeUpdateListener
{
	private final RecipeBookComponent recipeBookComponent = new RecipeBookComponent();

	public InventoryScreen(Player player)
	{
		super(null, player.m_150109_(), new TranslatableComponent("container.crafting"));
	}

	@Override
	protected void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY)
	{
	}

	public static void m_98850_(int x, int y, int scale, float mouseX, float mouseY, LivingEntity entity)
	{
	}

	@Override
	public void m_6916_()
	{
		this.recipeBookComponent.m_100387_();
	}

	@Override
	public RecipeBookComponent m_5564_()
	{
		return this.recipeBookComponent;
	}
}
