// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition: passes with a chance picked by an enchantment's level, kept as given, written as JSON.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.LootContext;

public class BonusLevelTableCondition implements LootItemCondition
{
	private final Enchantment enchantment;
	private final float[] values;

	private BonusLevelTableCondition(Enchantment enchantment, float[] values)
	{
		this.enchantment = enchantment;
		this.values = values;
	}

	@Override
	public boolean test(LootContext context)
	{
		return false;
	}

	public static LootItemCondition.Builder m_81517_(Enchantment enchantment, float... values)
	{
		return () -> new BonusLevelTableCondition(enchantment, values);
	}

	public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<BonusLevelTableCondition>
	{
		@Override
		public void m_6170_(JsonObject json, BonusLevelTableCondition condition, JsonSerializationContext context)
		{
			json.addProperty("enchantment", condition.enchantment.getRegistryName().toString());
			JsonArray chances = new JsonArray();
			for (float chance : condition.values)
				chances.add(chance);
			json.add("chances", chances);
		}
	}
}
