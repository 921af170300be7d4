// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.AbstractFurnaceScreen: a furnace screen with its recipe book panel.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.recipebook.AbstractFurnaceRecipeBookComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeUpdateListener;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractFurnaceMenu;

/**
 * Passes recipe updates to its recipe book panel but adds no recipe book button and draws nothing,
 * unlike Minecraft.
 */
public abstract class AbstractFurnaceScreen<T extends AbstractFurnaceMenu> extends AbstractContainerScreen<T> implements RecipeUpdateListener
{
	public final AbstractFurnaceRecipeBookComponent f_97825_;
	private final ResourceLocation texture;

	public AbstractFurnaceScreen(T menu, AbstractFurnaceRecipeBookComponent recipeBookComponent, Inventory playerInventory, Component title, ResourceLocation texture)
	{
		super(menu, playerInventory, title);
		this.f_97825_ = recipeBookComponent;
		this.texture = texture;
	}

	@Override
	protected void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY)
	{
	}

	@Override
	public void m_6916_()
	{
		this.f_97825_.m_100387_();
	}

	@Override
	public RecipeBookComponent m_5564_()
	{
		return this.f_97825_;
	}
}
