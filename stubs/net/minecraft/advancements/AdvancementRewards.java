// Stand-in for Minecraft's net.minecraft.advancements.AdvancementRewards: the recipes an advancement unlocks, written as JSON.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

/**
 * Only recipes are kept here; Minecraft's rewards also hold experience, loot tables and a
 * function.
 */
public class AdvancementRewards
{
	private final List<ResourceLocation> recipes;

	public AdvancementRewards(List<ResourceLocation> recipes)
	{
		this.recipes = recipes;
	}

	public JsonObject m_9997_()
	{
		JsonObject json = new JsonObject();
		JsonArray recipes = new JsonArray();
		this.recipes.forEach(recipe -> recipes.add(recipe.toString()));
		if (recipes.size() > 0)
			json.add("recipes", recipes);
		return json;
	}

	public static class Builder
	{
		private final List<ResourceLocation> recipes = new ArrayList<>();

		public static AdvancementRewards.Builder m_10009_(ResourceLocation recipe)
		{
			AdvancementRewards.Builder builder = new AdvancementRewards.Builder();
			builder.recipes.add(recipe);
			return builder;
		}

		public AdvancementRewards m_10004_()
		{
			return new AdvancementRewards(List.copyOf(this.recipes));
		}
	}
}
