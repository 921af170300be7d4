// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.MatchTool: tests the tool used, kept as given, written as JSON.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.world.level.storage.loot.LootContext;

public class MatchTool implements LootItemCondition
{
	private final ItemPredicate predicate;

	private MatchTool(ItemPredicate predicate)
	{
		this.predicate = predicate;
	}

	@Override
	public boolean test(LootContext context)
	{
		return false;
	}

	public static LootItemCondition.Builder m_81997_(ItemPredicate.Builder predicate)
	{
		return () -> new MatchTool(predicate.m_45077_());
	}

	public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<MatchTool>
	{
		@Override
		public void m_6170_(JsonObject json, MatchTool condition, JsonSerializationContext context)
		{
			json.add("predicate", condition.predicate.m_45048_());
		}
	}
}
