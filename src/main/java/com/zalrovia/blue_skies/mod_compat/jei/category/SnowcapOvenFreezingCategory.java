package com.zalrovia.blue_skies.mod_compat.jei.category;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.data.objects.FreezingRecipe;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.mojang.blaze3d.vertex.PoseStack;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredients;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Shows what each item gives when burnt in the snowcap oven's fuel slot: how long it freezes
 * for and, when it has one, the item left behind.
 */
public class SnowcapOvenFreezingCategory extends SkiesCategory<FreezingRecipe>
{
	public static final ResourceLocation ID = BlueSkies.locate("snowcap_oven_freezing");
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/gui/jei/snowcap_oven_freezing.png");

	public SnowcapOvenFreezingCategory(IGuiHelper guiHelper)
	{
		// The background is 94 by 43 pixels; the slot and text positions below lie inside it.
		super(guiHelper, SkiesBlocks.snowcap_oven, TEXTURE, 94, 43);
	}

	@Override
	public ResourceLocation getUid()
	{
		return ID;
	}

	@Override
	public Class<? extends FreezingRecipe> getRecipeClass()
	{
		return FreezingRecipe.class;
	}

	@Override
	public void setIngredients(FreezingRecipe recipe, IIngredients ingredients)
	{
		// The input is shown as a one-item stack of the recipe's item.
		ingredients.setInput(VanillaTypes.ITEM, new ItemStack(recipe.inputItem));

		// Recipes without a leftover show no output slot.
		if (!recipe.getOutput().m_41619_())
			ingredients.setOutput(VanillaTypes.ITEM, recipe.getOutput());
	}

	@Override
	public void setRecipe(IRecipeLayout recipeLayout, FreezingRecipe recipe, IIngredients ingredients)
	{
		// Slot 0 is the input at (7, 8); each index must be initialised before it is set.
		recipeLayout.getItemStacks().init(0, true, 7, 8);
		recipeLayout.getItemStacks().set(0, ingredients.getInputs(VanillaTypes.ITEM).get(0));

		// Slot 1 exists only when setIngredients gave an output, so get(0) is never called on an
		// empty list.
		if (!ingredients.getOutputs(VanillaTypes.ITEM).isEmpty())
		{
			recipeLayout.getItemStacks().init(1, false, 69, 8);
			recipeLayout.getItemStacks().set(1, ingredients.getOutputs(VanillaTypes.ITEM).get(0));
		}
	}

	/**
	 * The text sits at y 32, below the 16-pixel slots that start at y 8.
	 */
	@Override
	public void draw(FreezingRecipe recipe, PoseStack matrixStack, double mouseX, double mouseY)
	{
		// The fuel amount is in ticks, written under the slots.
		Minecraft.m_91087_().f_91062_.m_92889_(matrixStack, new TranslatableComponent("gui.blue_skies.jei.freezing_time", recipe.fuelAmount), 7, 32, 0x808080);
	}
}
