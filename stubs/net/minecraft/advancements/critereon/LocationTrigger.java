// Stand-in for Minecraft's net.minecraft.advancements.critereon.LocationTrigger: the criterion for a player standing in a place (nothing is awarded).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public class LocationTrigger
{
	public static class TriggerInstance extends AbstractCriterionTriggerInstance
	{
		private final LocationPredicate location;

		public TriggerInstance(EntityPredicate.Composite player, LocationPredicate location)
		{
			super(new ResourceLocation("location"), player);
			this.location = location;
		}

		public static LocationTrigger.TriggerInstance m_53670_(LocationPredicate location)
		{
			return new LocationTrigger.TriggerInstance(EntityPredicate.Composite.f_36667_, location);
		}

		@Override
		public JsonObject m_7683_(SerializationContext context)
		{
			JsonObject json = super.m_7683_(context);
			json.add("location", this.location.m_52616_());
			return json;
		}
	}
}
