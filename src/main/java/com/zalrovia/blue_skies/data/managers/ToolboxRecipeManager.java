/*
 * Holds a single shared list of toolbox recipes, seeded with three built-in recipes, and returns
 * the first one that matches a pair of stacks.
 */
package com.zalrovia.blue_skies.data.managers;

import com.zalrovia.blue_skies.crafting.toolbox.ApplyFalsiteRecipe;
import com.zalrovia.blue_skies.crafting.toolbox.ModifySpearHandleRecipe;
import com.zalrovia.blue_skies.crafting.toolbox.ModifyToolHandleRecipe;
import com.zalrovia.blue_skies.crafting.toolbox.ToolboxRecipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.item.ItemStack;

public class ToolboxRecipeManager
{
	public static final ToolboxRecipeManager INSTANCE = new ToolboxRecipeManager();

	private final List<ToolboxRecipe> recipes = new ArrayList<>();

	private ToolboxRecipeManager()
	{
		this.recipes.add(new ApplyFalsiteRecipe());
		this.recipes.add(new ModifyToolHandleRecipe());
		this.recipes.add(new ModifySpearHandleRecipe());
	}

	public Optional<ToolboxRecipe> getMatching(ItemStack inputItem, ItemStack modifierItem)
	{
		// Recipes are tried in list order, so the built-ins win over any recipe added later when
		// both match the same pair.
		return this.recipes.stream().filter(r -> r.matches(inputItem, modifierItem)).findFirst();
	}

	public void addRecipe(ToolboxRecipe recipe)
	{
		this.recipes.add(recipe);
	}

	public List<ToolboxRecipe> getRecipes()
	{
		// Returns the live list, so changes made through it affect getMatching.
		return recipes;
	}
}
