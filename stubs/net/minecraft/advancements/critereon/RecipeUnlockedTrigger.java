// Stand-in for Minecraft's net.minecraft.advancements.critereon.RecipeUnlockedTrigger: the criterion for a player having a recipe (nothing is awarded).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public class RecipeUnlockedTrigger
{
	public static RecipeUnlockedTrigger.TriggerInstance m_63728_(ResourceLocation recipe)
	{
		return new RecipeUnlockedTrigger.TriggerInstance(EntityPredicate.Composite.f_36667_, recipe);
	}

	public static class TriggerInstance extends AbstractCriterionTriggerInstance
	{
		private final ResourceLocation recipe;

		public TriggerInstance(EntityPredicate.Composite player, ResourceLocation recipe)
		{
			super(new ResourceLocation("recipe_unlocked"), player);
			this.recipe = recipe;
		}

		@Override
		public JsonObject m_7683_(SerializationContext context)
		{
			JsonObject json = super.m_7683_(context);
			json.addProperty("recipe", this.recipe.toString());
			return json;
		}
	}
}
