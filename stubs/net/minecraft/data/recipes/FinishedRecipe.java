// Stand-in for Minecraft's net.minecraft.data.recipes.FinishedRecipe: a generated recipe, written as JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;

public interface FinishedRecipe
{
	void m_7917_(JsonObject json);

	ResourceLocation m_6445_();

	RecipeSerializer<?> m_6637_();

	@Nullable
	JsonObject m_5860_();

	@Nullable
	ResourceLocation m_6448_();
}
