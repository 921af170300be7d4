// Stand-in for Minecraft's net.minecraft.data.recipes.SimpleCookingRecipeBuilder: keeps a cooking recipe's input, result, experience, time and unlock criteria, and saves it as JSON with its unlocking advancement.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCookingSerializer;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder implements RecipeBuilder
{
	private final Item result;
	private final Ingredient ingredient;
	private final float experience;
	private final int cookingTime;
	private final SimpleCookingSerializer<?> serializer;
	@Nullable
	private String group;
	private final Advancement.Builder advancement = Advancement.Builder.m_138353_();

	private SimpleCookingRecipeBuilder(ItemLike result, Ingredient ingredient, float experience, int cookingTime, SimpleCookingSerializer<?> serializer)
	{
		this.result = result.m_5456_();
		this.ingredient = ingredient;
		this.experience = experience;
		this.cookingTime = cookingTime;
		this.serializer = serializer;
	}

	public static SimpleCookingRecipeBuilder m_126248_(Ingredient ingredient, ItemLike result, float experience, int cookingTime, SimpleCookingSerializer<?> serializer)
	{
		return new SimpleCookingRecipeBuilder(result, ingredient, experience, cookingTime, serializer);
	}

	@Override
	public SimpleCookingRecipeBuilder m_142284_(String name, CriterionTriggerInstance criterion)
	{
		this.advancement.m_138386_(name, criterion);
		return this;
	}

	@Override
	public SimpleCookingRecipeBuilder m_142409_(@Nullable String group)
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
		consumer.accept(RecipeBuilder.finish(id, this.serializer, this.result, this.group, this.advancement, json ->
		{
			json.add("ingredient", this.ingredient.m_43942_());
			json.addProperty("result", this.result.getRegistryName().toString());
			json.addProperty("experience", this.experience);
			json.addProperty("cookingtime", this.cookingTime);
		}));
	}
}
