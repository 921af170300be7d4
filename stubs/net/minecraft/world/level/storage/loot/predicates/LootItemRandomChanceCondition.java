// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition: passes with the given chance, read from and written as JSON.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.world.level.storage.loot.LootContext;

public class LootItemRandomChanceCondition implements LootItemCondition
{
	private final float probability;

	private LootItemRandomChanceCondition(float probability)
	{
		this.probability = probability;
	}

	@Override
	public boolean test(LootContext context)
	{
		return context.m_78933_().nextFloat() < this.probability;
	}

	public static LootItemCondition.Builder m_81927_(float probability)
	{
		return () -> new LootItemRandomChanceCondition(probability);
	}

	public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<LootItemRandomChanceCondition>
	{
		@Override
		public void m_6170_(JsonObject json, LootItemRandomChanceCondition condition, JsonSerializationContext context)
		{
			json.addProperty("chance", condition.probability);
		}

		@Override
		public LootItemRandomChanceCondition m_7561_(JsonObject json, JsonDeserializationContext context)
		{
			return new LootItemRandomChanceCondition(json.get("chance").getAsFloat());
		}
	}
}
