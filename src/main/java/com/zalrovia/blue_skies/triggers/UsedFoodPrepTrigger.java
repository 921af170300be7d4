/*
 * Provides an advancement criterion trigger under the id used_food_prep. Its instances hold only
 * an entity predicate and check nothing about the food. trigger reports a match for every
 * instance, and serialization returns the base class JSON unchanged.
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
import net.minecraft.world.item.ItemStack;

public class UsedFoodPrepTrigger extends SimpleCriterionTrigger<UsedFoodPrepTrigger.Instance>
{
	private static final ResourceLocation ID = BlueSkies.locate("used_food_prep");

	@Override
	public ResourceLocation m_7295_()
	{
		return UsedFoodPrepTrigger.ID;
	}

	@Override
	public UsedFoodPrepTrigger.Instance m_7214_(JsonObject json, Composite entityPredicate, DeserializationContext conditionsParser)
	{
		return new UsedFoodPrepTrigger.Instance(entityPredicate);
	}

	public void trigger(ServerPlayer player)
	{
		// No stack or recipe is passed in, so every instance passes.
		this.m_66234_(player, (instance) -> true);
	}

	public static class Instance extends AbstractCriterionTriggerInstance
	{
		public Instance(Composite entityPredicate)
		{
			super(UsedFoodPrepTrigger.ID, entityPredicate);
		}

		/**
		 * Always builds an instance with Composite.f_36667_.
		 */
		public static Instance create(ItemStack item)
		{
			return new Instance(Composite.f_36667_);
		}

		@Override
		public JsonObject m_7683_(SerializationContext conditions)
		{
			// There are no extra fields, so only the base class's JSON is written.
			JsonObject json = super.m_7683_(conditions);
			return json;
		}
	}
}
