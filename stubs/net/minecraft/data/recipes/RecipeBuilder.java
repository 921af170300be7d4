// Stand-in for Minecraft's net.minecraft.data.recipes.RecipeBuilder: a recipe builder that saves under the result's name or a given id.
package net.minecraft.data.recipes;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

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
}
