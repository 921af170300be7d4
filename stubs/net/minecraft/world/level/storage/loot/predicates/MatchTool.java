// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.MatchTool: tests the tool used, read from and written as JSON.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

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
		ItemStack tool = context.getParamOrNull(LootContextParams.TOOL);
		return tool != null && this.predicate.m_45049_(tool);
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

		@Override
		public MatchTool m_7561_(JsonObject json, JsonDeserializationContext context)
		{
			return new MatchTool(ItemPredicate.m_45051_(json.get("predicate")));
		}
	}
}
