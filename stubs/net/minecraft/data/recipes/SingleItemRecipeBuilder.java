// Stand-in for Minecraft's net.minecraft.data.recipes.SingleItemRecipeBuilder: keeps a stonecutting recipe's input, result and unlock criteria, and saves it as JSON with its unlocking advancement.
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
import net.minecraft.world.level.ItemLike;

public class SingleItemRecipeBuilder implements RecipeBuilder
{
	private final Item result;
	private final Ingredient ingredient;
	private final int count;
	@Nullable
	private String group;
	private final Advancement.Builder advancement = Advancement.Builder.m_138353_();

	private SingleItemRecipeBuilder(Ingredient ingredient, ItemLike result, int count)
	{
		this.result = result.m_5456_();
		this.ingredient = ingredient;
		this.count = count;
	}

	public static SingleItemRecipeBuilder m_126316_(Ingredient ingredient, ItemLike result, int count)
	{
		return new SingleItemRecipeBuilder(ingredient, result, count);
	}

	@Override
	public SingleItemRecipeBuilder m_142284_(String name, CriterionTriggerInstance criterion)
	{
		this.advancement.m_138386_(name, criterion);
		return this;
	}

	@Override
	public SingleItemRecipeBuilder m_142409_(@Nullable String group)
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
		consumer.accept(RecipeBuilder.finish(id, RecipeSerializer.f_44095_, this.result, this.group, this.advancement, json ->
		{
			json.add("ingredient", this.ingredient.m_43942_());
			json.addProperty("result", this.result.getRegistryName().toString());
			json.addProperty("count", this.count);
		}));
	}
}
