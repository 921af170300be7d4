/*
 * Provides an advancement criterion trigger under the id special_arachnarch_kill. Its instances
 * carry only the entity predicate handed to m_7214_, and the JSON argument is ignored. trigger
 * passes a test that returns true for every instance, so firing it for a player puts no
 * per-instance condition on top of the base class. Serialization writes an empty JSON object.
 */
package com.zalrovia.blue_skies.triggers;

import com.google.gson.JsonObject;
import com.zalrovia.blue_skies.BlueSkies;

import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.EntityPredicate.Composite;
import net.minecraft.advancements.critereon.SerializationContext;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class SpecialArachnarchTrigger extends SimpleCriterionTrigger<SpecialArachnarchTrigger.Instance>
{
	/**
	 * Both m_7295_ and Instance.m_7294_ return this id, keeping trigger and instance matched.
	 */
	static final ResourceLocation ID = BlueSkies.locate("special_arachnarch_kill");

	public ResourceLocation m_7295_()
	{
		return ID;
	}

	@Override
	public Instance m_7214_(JsonObject json, Composite entityPredicate, DeserializationContext conditionsParser)
	{
		return new Instance(entityPredicate);
	}

	public void trigger(ServerPlayer player)
	{
		// No arguments describe the kill, so the test accepts every instance.
		this.m_66234_(player, (instance) ->
		{
			return true;
		});
	}

	public static class Instance extends AbstractCriterionTriggerInstance
	{
		public Instance(Composite player)
		{
			super(SpecialArachnarchTrigger.ID, player);
		}

		public ResourceLocation m_7294_()
		{
			return SpecialArachnarchTrigger.ID;
		}

		@Override
		public JsonObject m_7683_(SerializationContext pConditions)
		{
			// The object is built fresh rather than taken from super, so it holds no entries.
			return new JsonObject();
		}

		public static Instance any()
		{
			return new Instance(Composite.f_36667_);
		}
	}
}
