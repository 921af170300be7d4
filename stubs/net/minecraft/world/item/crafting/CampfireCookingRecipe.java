// Stand-in for Minecraft's net.minecraft.world.item.crafting.CampfireCookingRecipe: a campfire recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class CampfireCookingRecipe extends AbstractCookingRecipe
{
	public CampfireCookingRecipe(ResourceLocation id, String group, Ingredient ingredient, ItemStack result, float experience, int cookingTime)
	{
		super(RecipeType.f_44111_, id, group, ingredient, result, experience, cookingTime);
	}

	@Override
	public RecipeSerializer<?> m_7707_()
	{
		return RecipeSerializer.f_44094_;
	}
}
