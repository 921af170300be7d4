/*
 * Provides an advancement criterion trigger under the id used_tool_box that matches on three item
 * stacks: input, modifier and output. m_7214_ parses one ItemPredicate per key, and m_7683_ writes
 * them back under the same three constants, so reading and writing stay aligned. trigger gives all
 * three stacks to each instance, and test demands that every predicate accept its own stack.
 * withModifier constrains only the modifier slot by an item tag, leaving input and output as
 * ItemPredicate.f_45028_. any() uses f_45028_ in all three slots.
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
import net.minecraft.tags.Tag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class UsedToolboxTrigger extends SimpleCriterionTrigger<UsedToolboxTrigger.Instance>
{
	private static final ResourceLocation ID = BlueSkies.locate("used_tool_box");
	/**
	 * These three keys are shared by parsing and serialization; renaming one changes the JSON
	 * format in both directions.
	 */
	private static final String INPUT_KEY = "input";
	private static final String MODIFIER_KEY = "modifier";
	private static final String OUTPUT_KEY = "output";

	@Override
	public ResourceLocation m_7295_()
	{
		return UsedToolboxTrigger.ID;
	}

	@Override
	public UsedToolboxTrigger.Instance m_7214_(JsonObject json, Composite entityPredicate, DeserializationContext conditionsParser)
	{
		// Each slot is read from its own key, so a missing key affects only that slot's predicate.
		ItemPredicate inputPred = ItemPredicate.m_45051_(json.get(INPUT_KEY));
		ItemPredicate modifierPred = ItemPredicate.m_45051_(json.get(MODIFIER_KEY));
		ItemPredicate outputPred = ItemPredicate.m_45051_(json.get(OUTPUT_KEY));
		return new UsedToolboxTrigger.Instance(entityPredicate, inputPred, modifierPred, outputPred);
	}

	public void trigger(ServerPlayer player, ItemStack inputItem, ItemStack modifierItem, ItemStack output)
	{
		// Argument order must match test: input, modifier, output.
		this.m_66234_(player, (instance) -> instance.test(inputItem, modifierItem, output));
	}

	public static class Instance extends AbstractCriterionTriggerInstance
	{
		private final ItemPredicate input;
		private final ItemPredicate modifier;
		private final ItemPredicate output;

		public Instance(Composite entityPredicate, ItemPredicate input, ItemPredicate modifier, ItemPredicate output)
		{
			super(UsedToolboxTrigger.ID, entityPredicate);
			this.input = input;
			this.modifier = modifier;
			this.output = output;
		}

		/**
		 * The tag goes into the Builder through m_45069_, and the other two slots take f_45028_.
		 */
		public static Instance withModifier(Tag<Item> item)
		{
			return new Instance(Composite.f_36667_, ItemPredicate.f_45028_, ItemPredicate.Builder.m_45068_().m_45069_(item).m_45077_(), ItemPredicate.f_45028_);
		}

		public static Instance any()
		{
			return new Instance(Composite.f_36667_, ItemPredicate.f_45028_, ItemPredicate.f_45028_, ItemPredicate.f_45028_);
		}

		/**
		 * The && chain short-circuits: if input.m_45049_ returns false, the modifier and output
		 * predicates are never called.
		 */
		public boolean test(ItemStack inputItem, ItemStack modifierItem, ItemStack output)
		{
			return this.input.m_45049_(inputItem) && this.modifier.m_45049_(modifierItem) && this.output.m_45049_(output);
		}

		@Override
		public JsonObject m_7683_(SerializationContext conditions)
		{
			JsonObject json = super.m_7683_(conditions);
			// Written in the same order and under the same keys that m_7214_ reads.
			json.add(INPUT_KEY, this.input.m_45048_());
			json.add(MODIFIER_KEY, this.modifier.m_45048_());
			json.add(OUTPUT_KEY, this.output.m_45048_());
			return json;
		}
	}
}
