// Stand-in for Minecraft's net.minecraft.data.recipes.RecipeBuilder: a recipe builder that saves under the result's name or a given id.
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
import net.minecraft.world.item.crafting.RecipeSerializer;

public interface RecipeBuilder
{
	RecipeBuilder m_142284_(String name, CriterionTriggerInstance criterion);

	RecipeBuilder m_142409_(@Nullable String group);

	Item m_142372_();

	void m_142700_(Consumer<FinishedRecipe> consumer, ResourceLocation id);

	default void m_176498_(Consumer<FinishedRecipe> consumer)
	{
		this.m_142700_(consumer, this.m_142372_().getRegistryName());
	}

	default void m_176500_(Consumer<FinishedRecipe> consumer, String id)
	{
		this.m_142700_(consumer, new ResourceLocation(id));
	}

	/**
	 * A builder's saved recipe: the json its writer gives, and the advancement that unlocks it,
	 * filed under the result's tab.
	 */
	static FinishedRecipe finish(ResourceLocation id, RecipeSerializer<?> serializer, Item result, @Nullable String group, Advancement.Builder advancement, Consumer<JsonObject> writer)
	{
		// No criterion check here; the game's builders throw when a recipe has no unlock
		// criterion.
		advancement.m_138396_(new ResourceLocation("recipes/root")).m_138386_("has_the_recipe", RecipeUnlockedTrigger.m_63728_(id)).m_138354_(AdvancementRewards.Builder.m_10009_(id)).m_138360_(RequirementsStrategy.f_15979_);
		// A vanilla item has no creative tab here, so its advancement sits directly under recipes/.
		String folder = result.m_41471_() == null ? "" : result.m_41471_().m_40786_() + "/";
		ResourceLocation advancementId = new ResourceLocation(id.m_135827_(), "recipes/" + folder + id.m_135815_());
		return new FinishedRecipe()
		{
			@Override
			public void m_7917_(JsonObject json)
			{
				if (group != null && !group.isEmpty())
					json.addProperty("group", group);
				writer.accept(json);
			}

			@Override
			public ResourceLocation m_6445_()
			{
				return id;
			}

			@Override
			public RecipeSerializer<?> m_6637_()
			{
				return serializer;
			}

			@Override
			public JsonObject m_5860_()
			{
				return advancement.m_138400_();
			}

			@Override
			public ResourceLocation m_6448_()
			{
				return advancementId;
			}
		};
	}
}
