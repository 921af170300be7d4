// Stand-in for Minecraft's net.minecraft.advancements.critereon.LocationTrigger: the criterion for a player standing in a place, read from and written as JSON.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.GsonHelper;

public class LocationTrigger extends SimpleCriterionTrigger<LocationTrigger.TriggerInstance>
{
	private static final ResourceLocation ID = new ResourceLocation("location");

	@Override
	public ResourceLocation m_7295_()
	{
		return ID;
	}

	@Override
	protected LocationTrigger.TriggerInstance m_7214_(JsonObject json, EntityPredicate.Composite player, DeserializationContext context)
	{
		// Minecraft reads the whole criterion as the place when "location" is absent; here any
		// place matches.
		return new LocationTrigger.TriggerInstance(player, LocationPredicate.fromJson(GsonHelper.m_13841_(json, "location", new JsonObject())));
	}

	public void trigger(ServerPlayer player)
	{
		if (player.f_19853_ instanceof ServerLevel level)
			this.m_66234_(player, instance -> instance.location.matches(level, player.m_142538_()));
	}

	public static class TriggerInstance extends AbstractCriterionTriggerInstance
	{
		private final LocationPredicate location;

		public TriggerInstance(EntityPredicate.Composite player, LocationPredicate location)
		{
			super(ID, player);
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
