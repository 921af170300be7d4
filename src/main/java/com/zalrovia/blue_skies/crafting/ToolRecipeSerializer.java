/*
 * Recipe serializer bound to one material, tool and shape. Both read paths ignore their input and
 * rebuild the same recipe through the IToolRecipe factory, so each tool recipe needs its own
 * serializer instance. Writing to the network buffer adds nothing, which matches reading from it
 * consuming nothing.
 */
package com.zalrovia.blue_skies.crafting;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class ToolRecipeSerializer<T extends Recipe<?>> extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<T>
{
	private final IToolRecipe<ResourceLocation, T> recipe;
	private final ToolRecipe.Materials material;
	private final Item tool;
	private final ToolRecipe.RecipeShapes shape;

	public ToolRecipeSerializer(IToolRecipe<ResourceLocation, T> recipe, ToolRecipe.Materials material, Item tool, ToolRecipe.RecipeShapes shape)
	{
		this.recipe = recipe;
		this.material = material;
		this.tool = tool;
		this.shape = shape;
	}

	@Override
	public T m_6729_(ResourceLocation recipeId, JsonObject json)
	{
		return this.recipe.apply(recipeId, this.material, this.tool, this.shape);
	}

	@Override
	public T m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer)
	{
		return this.recipe.apply(recipeId, this.material, this.tool, this.shape);
	}

	@Override
	public void m_6178_(FriendlyByteBuf buffer, T recipe)
	{
	}

	/**
	 * Factory the serializer calls; ToolRecipe's constructor takes the same parameters in the same
	 * order and can serve as one.
	 */
	public static interface IToolRecipe<R extends ResourceLocation, T extends Recipe<?>>
	{
		T apply(R recipeId, ToolRecipe.Materials material,Item tool, ToolRecipe.RecipeShapes shape);
	}
}
