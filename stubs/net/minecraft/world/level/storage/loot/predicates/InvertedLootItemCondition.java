// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.InvertedLootItemCondition: passes when its condition fails, read from and written as JSON.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.world.level.storage.loot.LootContext;

public class InvertedLootItemCondition implements LootItemCondition
{
	final LootItemCondition term;

	InvertedLootItemCondition(LootItemCondition term)
	{
		this.term = term;
	}

	@Override
	public boolean test(LootContext context)
	{
		return !this.term.test(context);
	}

	public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<InvertedLootItemCondition>
	{
		@Override
		public void m_6170_(JsonObject json, InvertedLootItemCondition condition, JsonSerializationContext context)
		{
			json.add("term", context.serialize(condition.term));
		}

		@Override
		public InvertedLootItemCondition m_7561_(JsonObject json, JsonDeserializationContext context)
		{
			return new InvertedLootItemCondition(context.deserialize(json.get("term"), LootItemCondition.class));
		}
	}
}
