// Stand-in for Minecraft's net.minecraft.data.recipes.SingleItemRecipeBuilder: keeps a stonecutting recipe's input, result and unlock criteria, and saves it as JSON with its unlocking advancement.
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
				json.add("ingredient", SingleItemRecipeBuilder.this.ingredient.m_43942_());
				json.addProperty("result", SingleItemRecipeBuilder.this.result.getRegistryName().toString());
				json.addProperty("count", SingleItemRecipeBuilder.this.count);
			}

			@Override
			public ResourceLocation m_6445_()
			{
				return id;
			}

			@Override
			public RecipeSerializer<?> m_6637_()
			{
				return RecipeSerializer.f_44095_;
			}

			@Override
			public JsonObject m_5860_()
			{
				return SingleItemRecipeBuilder.this.advancement.m_138400_();
			}

			@Override
			public ResourceLocation m_6448_()
			{
				return advancementId;
			}
		});
	}
}
