// Stand-in for Minecraft's net.minecraft.advancements.critereon.ChangeDimensionTrigger: the criterion for a player entering a dimension (nothing is awarded).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class ChangeDimensionTrigger
{
	public static class TriggerInstance extends AbstractCriterionTriggerInstance
	{
		private final ResourceKey<Level> to;

		public TriggerInstance(EntityPredicate.Composite player, ResourceKey<Level> to)
		{
			super(new ResourceLocation("changed_dimension"), player);
			this.to = to;
		}

		public static ChangeDimensionTrigger.TriggerInstance m_19782_(ResourceKey<Level> to)
		{
			return new ChangeDimensionTrigger.TriggerInstance(EntityPredicate.Composite.f_36667_, to);
		}

		@Override
		public JsonObject m_7683_(SerializationContext context)
		{
			JsonObject json = super.m_7683_(context);
			json.addProperty("to", this.to.m_135782_().toString());
			return json;
		}
	}
}
