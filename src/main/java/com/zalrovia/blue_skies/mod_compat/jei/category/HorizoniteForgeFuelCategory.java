/*
 * Presents horizonite forge fuels in JEI, one fuel item per recipe, drawn beside a bar whose
 * filled height shows its fuelAmount. The bar is a 16 by 32 region cropped from the same texture
 * as the 61 by 43 background.
 */
package com.zalrovia.blue_skies.mod_compat.jei.category;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.data.objects.HorizoniteForgeFuel;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.mojang.blaze3d.vertex.PoseStack;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredients;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class HorizoniteForgeFuelCategory extends SkiesCategory<HorizoniteForgeFuel>
{
	public static final ResourceLocation ID = BlueSkies.locate("horizonite_forge_fuel");
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/gui/jei/horizonite_forge_fuel.png");

	private final IDrawableStatic energy;

	public HorizoniteForgeFuelCategory(IGuiHelper guiHelper)
	{
		super(guiHelper, SkiesBlocks.horizonite_forge, TEXTURE, 61, 43);
		// The bar is taken from x 62, just past the background's 61-pixel width, so the bar sprite
		// sits beside the background in the texture.
		this.energy = guiHelper.createDrawable(TEXTURE, 62, 0, 16, 32);
	}

	@Override
	public ResourceLocation getUid()
	{
		return ID;
	}

	@Override
	public Class<? extends HorizoniteForgeFuel> getRecipeClass()
	{
		return HorizoniteForgeFuel.class;
	}

	@Override
	public void setIngredients(HorizoniteForgeFuel recipe, IIngredients ingredients)
	{
		ingredients.setInput(VanillaTypes.ITEM, new ItemStack(recipe.item));
	}

	@Override
	public void setRecipe(IRecipeLayout recipeLayout, HorizoniteForgeFuel recipe, IIngredients ingredients)
	{
		recipeLayout.getItemStacks().init(0, true, 5, 21);
		recipeLayout.getItemStacks().set(0, ingredients.getInputs(VanillaTypes.ITEM).get(0));
	}

	@Override
	public void draw(HorizoniteForgeFuel recipe, PoseStack matrixStack, double mouseX, double mouseY)
	{
		// fuelAmount is scaled to 32 pixels and clamped to 1 to 32. A tiny fuel still shows a
		// sliver, amounts of 1.0 or more fill the bar, and 0.25 gives 8.
		int energy = Math.min(Math.max(1, (int) (32.0F * recipe.fuelAmount)), 32);
		// Masking 32 minus energy pixels off the top leaves the bar filled from the bottom. With
		// energy 8, the top 24 pixels are hidden.
		this.energy.draw(matrixStack, 40, 6, 32 - energy, 0, 0, 0);
	}
}
