// Stand-in for Minecraft's net.minecraft.advancements.critereon.RecipeUnlockedTrigger: the criterion for a player having a recipe, read from and written as JSON (nothing here unlocks recipes, so it never fires).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;

/**
 * The game's class has a trigger method taking a player and a recipe, and this one has none.
 */
public class RecipeUnlockedTrigger extends SimpleCriterionTrigger<RecipeUnlockedTrigger.TriggerInstance>
{
	private static final ResourceLocation ID = new ResourceLocation("recipe_unlocked");

	@Override
	public ResourceLocation m_7295_()
	{
		return ID;
	}

	@Override
	protected RecipeUnlockedTrigger.TriggerInstance m_7214_(JsonObject json, EntityPredicate.Composite player, DeserializationContext context)
	{
		return new RecipeUnlockedTrigger.TriggerInstance(player, new ResourceLocation(GsonHelper.m_13906_(json, "recipe")));
	}

	public static RecipeUnlockedTrigger.TriggerInstance m_63728_(ResourceLocation recipe)
	{
		return new RecipeUnlockedTrigger.TriggerInstance(EntityPredicate.Composite.f_36667_, recipe);
	}

	public static class TriggerInstance extends AbstractCriterionTriggerInstance
	{
		private final ResourceLocation recipe;

		public TriggerInstance(EntityPredicate.Composite player, ResourceLocation recipe)
		{
			super(ID, player);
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
