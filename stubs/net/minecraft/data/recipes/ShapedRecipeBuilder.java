// Stand-in for Minecraft's net.minecraft.data.recipes.ShapedRecipeBuilder: keeps a shaped recipe's result, pattern, keys and unlock criteria, and saves it as JSON with its unlocking advancement.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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

public class ShapedRecipeBuilder implements RecipeBuilder
{
	private final Item result;
	private final int count;
	private final List<String> rows = new ArrayList<>();
	private final Map<Character, Ingredient> key = new LinkedHashMap<>();
	@Nullable
	private String group;
	private final Advancement.Builder advancement = Advancement.Builder.m_138353_();

	public ShapedRecipeBuilder(ItemLike result, int count)
	{
		this.result = result.m_5456_();
		this.count = count;
	}

	public static ShapedRecipeBuilder m_126116_(ItemLike result)
	{
		return m_126118_(result, 1);
	}

	public static ShapedRecipeBuilder m_126118_(ItemLike result, int count)
	{
		return new ShapedRecipeBuilder(result, count);
	}

	public ShapedRecipeBuilder m_126121_(Character symbol, Tag<Item> tag)
	{
		return this.m_126124_(symbol, Ingredient.m_43911_(tag));
	}

	public ShapedRecipeBuilder m_126127_(Character symbol, ItemLike item)
	{
		return this.m_126124_(symbol, Ingredient.m_43929_(item));
	}

	public ShapedRecipeBuilder m_126124_(Character symbol, Ingredient ingredient)
	{
		// This stub replaces a symbol that is already defined and also accepts ' ', where the
		// game's builder throws for both.
		this.key.put(symbol, ingredient);
		return this;
	}

	/**
	 * Any row is taken, while the game's builder throws when a row's width differs from the first
	 * row.
	 */
	public ShapedRecipeBuilder m_126130_(String row)
	{
		this.rows.add(row);
		return this;
	}

	@Override
	public ShapedRecipeBuilder m_142284_(String name, CriterionTriggerInstance criterion)
	{
		this.advancement.m_138386_(name, criterion);
		return this;
	}

	@Override
	public ShapedRecipeBuilder m_142409_(@Nullable String group)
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
		// This stub saves without the game's checks that a pattern exists, that every symbol is
		// defined and used, and that an unlock criterion was added.
		consumer.accept(RecipeBuilder.finish(id, RecipeSerializer.f_44076_, this.result, this.group, this.advancement, json ->
		{
			JsonArray pattern = new JsonArray();
			this.rows.forEach(pattern::add);
			json.add("pattern", pattern);
			JsonObject key = new JsonObject();
			this.key.forEach((symbol, ingredient) -> key.add(String.valueOf(symbol), ingredient.m_43942_()));
			json.add("key", key);
			JsonObject result = new JsonObject();
			result.addProperty("item", this.result.getRegistryName().toString());
			if (this.count > 1)
				result.addProperty("count", this.count);
			json.add("result", result);
		}));
	}
}
