// Stand-in for Minecraft's net.minecraft.world.item.crafting.SimpleRecipeSerializer: a serializer that makes its recipes from their id alone; here it stands for the stonecutting serializer, known only by name.
package net.minecraft.world.item.crafting;

import java.util.function.Function;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class SimpleRecipeSerializer<T extends Recipe<?>> extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<T>
{
	private final Function<ResourceLocation, T> constructor;

	public SimpleRecipeSerializer(Function<ResourceLocation, T> constructor)
	{
		this.constructor = constructor;
	}

	@Override
	public T m_6729_(ResourceLocation recipeId, JsonObject json)
	{
		return this.constructor.apply(recipeId);
	}

	@Override
	public T m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer)
	{
		return this.constructor.apply(recipeId);
	}

	@Override
	public void m_6178_(FriendlyByteBuf buffer, T recipe)
	{
	}
}
