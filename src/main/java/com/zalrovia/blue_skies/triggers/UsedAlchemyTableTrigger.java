/*
 * Provides an advancement criterion trigger under the id used_alchemy_table whose instances each
 * hold one ItemPredicate. m_7214_ reads that predicate from the "item" JSON field, and m_7683_
 * writes it back under the same key on top of the base JSON. trigger hands the used stack to each
 * instance's test, which delegates to ItemPredicate.m_45049_. withItem builds a predicate for one
 * item through ItemPredicate.Builder, and any() uses ItemPredicate.f_45028_.
 */
package com.zalrovia.blue_skies.triggers;

import com.google.gson.JsonObject;
import com.zalrovia.blue_skies.BlueSkies;

import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.EntityPredicate.Composite;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.SerializationContext;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class UsedAlchemyTableTrigger extends SimpleCriterionTrigger<UsedAlchemyTableTrigger.Instance>
{
	private static final ResourceLocation ID = BlueSkies.locate("used_alchemy_table");

	@Override
	public ResourceLocation m_7295_()
	{
		return UsedAlchemyTableTrigger.ID;
	}

	@Override
	public UsedAlchemyTableTrigger.Instance m_7214_(JsonObject json, Composite entityPredicate, DeserializationContext conditionsParser)
	{
		// Parses whatever sits under "item"; the key must match the one written in m_7683_.
		ItemPredicate predicate = ItemPredicate.m_45051_(json.get("item"));
		return new UsedAlchemyTableTrigger.Instance(entityPredicate, predicate);
	}

	public void trigger(ServerPlayer player, ItemStack item)
	{
		// Each instance decides from the same stack, so only those whose predicate accepts it
		// report a match.
		this.m_66234_(player, (instance) -> instance.test(item));
	}

	public static class Instance extends AbstractCriterionTriggerInstance
	{
		private final ItemPredicate item;

		public Instance(Composite entityPredicate, ItemPredicate item)
		{
			super(UsedAlchemyTableTrigger.ID, entityPredicate);
			this.item = item;
		}

		public static Instance withItem(ItemLike item)
		{
			return new Instance(Composite.f_36667_, ItemPredicate.Builder.m_45068_().m_151445_(item).m_45077_());
		}

		public static Instance any()
		{
			return new Instance(Composite.f_36667_, ItemPredicate.f_45028_);
		}

		public boolean test(ItemStack item)
		{
			return this.item.m_45049_(item);
		}

		@Override
		public JsonObject m_7683_(SerializationContext conditions)
		{
			JsonObject json = super.m_7683_(conditions);
			// Adds the item predicate beside the fields the base class already wrote.
			json.add("item", this.item.m_45048_());
			return json;
		}
	}
}
