// Stand-in for Minecraft's net.minecraft.data.recipes.SimpleCookingRecipeBuilder: keeps a cooking recipe's input, result, experience, time and unlock criteria, and saves it as JSON with its unlocking advancement.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.advancements.RequirementsStrategy;
import net.minecraft.advancements.critereon.RecipeUnlockedTrigger;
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
		this.advancement.m_138396_(new ResourceLocation("recipes/root")).m_138386_("has_the_recipe", RecipeUnlockedTrigger.m_63728_(id)).m_138354_(AdvancementRewards.Builder.m_10009_(id)).m_138360_(RequirementsStrategy.f_15979_);
		// A vanilla item has no creative tab here, so its advancement sits directly under recipes/.
		String folder = this.result.m_41471_() == null ? "" : this.result.m_41471_().m_40786_() + "/";
		ResourceLocation advancementId = new ResourceLocation(id.m_135827_(), "recipes/" + folder + id.m_135815_());
		String group = this.group == null ? "" : this.group;
		consumer.accept(new FinishedRecipe()
		{
			@Override
			public void m_7917_(JsonObject json)
			{
				if (!group.isEmpty())
					json.addProperty("group", group);
				json.add("ingredient", SimpleCookingRecipeBuilder.this.ingredient.m_43942_());
				json.addProperty("result", SimpleCookingRecipeBuilder.this.result.getRegistryName().toString());
				json.addProperty("experience", SimpleCookingRecipeBuilder.this.experience);
				json.addProperty("cookingtime", SimpleCookingRecipeBuilder.this.cookingTime);
			}

			@Override
			public ResourceLocation m_6445_()
			{
				return id;
			}

			@Override
			public RecipeSerializer<?> m_6637_()
			{
				return SimpleCookingRecipeBuilder.this.serializer;
			}

			@Override
			public JsonObject m_5860_()
			{
				return SimpleCookingRecipeBuilder.this.advancement.m_138400_();
			}

			@Override
			public ResourceLocation m_6448_()
			{
				return advancementId;
			}
		});
	}
}
