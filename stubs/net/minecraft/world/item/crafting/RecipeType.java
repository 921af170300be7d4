// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeType: a kind of recipe, and matching a recipe of it.
package net.minecraft.world.item.crafting;

import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public interface RecipeType<T extends Recipe<?>>
{
	RecipeType<CraftingRecipe> CRAFTING = register("crafting");
	RecipeType<SmeltingRecipe> f_44108_ = register("smelting");
	RecipeType<BlastingRecipe> f_44109_ = register("blasting");
	RecipeType<SmokingRecipe> f_44110_ = register("smoking");
	RecipeType<CampfireCookingRecipe> f_44111_ = register("campfire_cooking");
	RecipeType<StonecutterRecipe> f_44112_ = register("stonecutting");

	/**
	 * Unlike the game, which also enters each type in its recipe type registry, this only names
	 * it.
	 */
	private static <T extends Recipe<?>> RecipeType<T> register(String name)
	{
		return new RecipeType<T>()
		{
			@Override
			public String toString()
			{
				return name;
			}
		};
	}

	@SuppressWarnings("unchecked")
	default <C extends Container> Optional<T> m_44115_(Recipe<C> recipe, Level level, C container)
	{
		return recipe.m_5818_(container, level) ? Optional.of((T) recipe) : Optional.empty();
	}
}
