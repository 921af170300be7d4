// Stand-in for Minecraft's net.minecraft.data.recipes.ShapelessRecipeBuilder: keeps a shapeless recipe's result, ingredients and unlock criteria, and saves it as JSON with its unlocking advancement.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.Tag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder implements RecipeBuilder
{
	private final Item result;
	private final int count;
	private final List<Ingredient> ingredients = new ArrayList<>();
	@Nullable
	private String group;
	private final Advancement.Builder advancement = Advancement.Builder.m_138353_();

	public ShapelessRecipeBuilder(ItemLike result, int count)
	{
		this.result = result.m_5456_();
		this.count = count;
	}

	public static ShapelessRecipeBuilder m_126189_(ItemLike result)
	{
		return new ShapelessRecipeBuilder(result, 1);
	}

	public static ShapelessRecipeBuilder m_126191_(ItemLike result, int count)
	{
		return new ShapelessRecipeBuilder(result, count);
	}

	public ShapelessRecipeBuilder m_126182_(Tag<Item> tag)
	{
		return this.m_126184_(Ingredient.m_43911_(tag));
	}

	public ShapelessRecipeBuilder m_126209_(ItemLike item)
	{
		return this.m_126184_(Ingredient.m_43929_(item));
	}

	public ShapelessRecipeBuilder m_126184_(Ingredient ingredient)
	{
		this.ingredients.add(ingredient);
		return this;
	}

	@Override
	public ShapelessRecipeBuilder m_142284_(String name, CriterionTriggerInstance criterion)
	{
		this.advancement.m_138386_(name, criterion);
		return this;
	}

	@Override
	public ShapelessRecipeBuilder m_142409_(@Nullable String group)
	{
		this.group = group;
		return this;
	}

	@Override
	public Item m_142372_()
	{
		return this.result;
	}

	@Override
	public void m_142700_(Consumer<FinishedRecipe> consumer, ResourceLocation id)
	{
		// This stub saves without the game's check, which throws when no unlock criterion was
		// added.
		consumer.accept(RecipeBuilder.finish(id, RecipeSerializer.f_44077_, this.result, this.group, this.advancement, json ->
		{
			JsonArray ingredients = new JsonArray();
			this.ingredients.forEach(ingredient -> ingredients.add(ingredient.m_43942_()));
			json.add("ingredients", ingredients);
			JsonObject result = new JsonObject();
			result.addProperty("item", this.result.getRegistryName().toString());
			if (this.count > 1)
				result.addProperty("count", this.count);
			json.add("result", result);
		}));
	}
}
