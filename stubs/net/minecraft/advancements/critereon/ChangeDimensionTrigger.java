// Stand-in for Minecraft's net.minecraft.advancements.critereon.ChangeDimensionTrigger: the criterion for a player entering a dimension, read from and written as JSON.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.level.Level;

public class ChangeDimensionTrigger extends SimpleCriterionTrigger<ChangeDimensionTrigger.TriggerInstance>
{
	private static final ResourceLocation ID = new ResourceLocation("changed_dimension");

	@Override
	public ResourceLocation m_7295_()
	{
		return ID;
	}

	@Override
	protected ChangeDimensionTrigger.TriggerInstance m_7214_(JsonObject json, EntityPredicate.Composite player, DeserializationContext context)
	{
		// Only "to" is read; the game's criterion also reads an optional "from" dimension, and its
		// trigger gets both dimensions, so conditions on the dimension left are dropped here.
		return new ChangeDimensionTrigger.TriggerInstance(player, json.has("to") ? ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation(GsonHelper.m_13906_(json, "to"))) : null);
	}

	public void trigger(ServerPlayer player, ResourceKey<Level> to)
	{
		this.m_66234_(player, instance -> instance.to == null || instance.to == to);
	}

	public static class TriggerInstance extends AbstractCriterionTriggerInstance
	{
		@Nullable
		private final ResourceKey<Level> to;

		public TriggerInstance(EntityPredicate.Composite player, @Nullable ResourceKey<Level> to)
		{
			super(ID, player);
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
