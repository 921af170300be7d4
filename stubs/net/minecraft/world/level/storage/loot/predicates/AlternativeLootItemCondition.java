// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.AlternativeLootItemCondition: passes when any of its conditions passes, read from and written as JSON.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.world.level.storage.loot.LootContext;

public class AlternativeLootItemCondition implements LootItemCondition
{
	final LootItemCondition[] terms;

	AlternativeLootItemCondition(LootItemCondition[] terms)
	{
		this.terms = terms;
	}

	@Override
	public boolean test(LootContext context)
	{
		for (LootItemCondition term : this.terms)
			if (term.test(context))
				return true;
		return false;
	}

	public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<AlternativeLootItemCondition>
	{
		@Override
		public void m_6170_(JsonObject json, AlternativeLootItemCondition condition, JsonSerializationContext context)
		{
			json.add("terms", context.serialize(condition.terms));
		}

		@Override
		public AlternativeLootItemCondition m_7561_(JsonObject json, JsonDeserializationContext context)
		{
			return new AlternativeLootItemCondition(context.deserialize(json.get("terms"), LootItemCondition[].class));
		}
	}
}
