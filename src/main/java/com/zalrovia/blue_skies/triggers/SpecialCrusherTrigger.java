/*
 * Provides an advancement criterion trigger under the id special_crusher_kill with no conditions
 * of its own. m_7214_ keeps only the entity predicate, and trigger(player) reports a match for
 * every instance through m_66234_. Each instance writes an empty JSON object, and any() builds one
 * with Composite.f_36667_.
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

public class SpecialCrusherTrigger extends SimpleCriterionTrigger<SpecialCrusherTrigger.Instance>
{
	/**
	 * Returned by both this trigger's m_7295_ and its Instance's m_7294_.
	 */
	static final ResourceLocation ID = BlueSkies.locate("special_crusher_kill");

	public ResourceLocation m_7295_()
	{
		return ID;
	}

	@Override
	public SpecialCrusherTrigger.Instance m_7214_(JsonObject json, Composite entityPredicate, DeserializationContext conditionsParser)
	{
		return new Instance(entityPredicate);
	}

	public void trigger(ServerPlayer player)
	{
		// Every instance passes, since the call carries nothing to compare against.
		this.m_66234_(player, (instance) ->
		{
			return true;
		});
	}

	public static class Instance extends AbstractCriterionTriggerInstance
	{
		public Instance(Composite player)
		{
			super(SpecialCrusherTrigger.ID, player);
		}

		public ResourceLocation m_7294_()
		{
			return SpecialCrusherTrigger.ID;
		}

		@Override
		public JsonObject m_7683_(SerializationContext pConditions)
		{
			return new JsonObject();
		}

		public static Instance any()
		{
			return new Instance(Composite.f_36667_);
		}
	}
}
