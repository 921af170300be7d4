// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemKilledByPlayerCondition: passes when a player made the kill, read from and written as JSON.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class LootItemKilledByPlayerCondition implements LootItemCondition
{
	private LootItemKilledByPlayerCondition()
	{
	}

	@Override
	public boolean test(LootContext context)
	{
		return context.hasParam(LootContextParams.LAST_DAMAGE_PLAYER);
	}

	public static LootItemCondition.Builder m_81901_()
	{
		return () -> new LootItemKilledByPlayerCondition();
	}

	public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<LootItemKilledByPlayerCondition>
	{
		@Override
		public void m_6170_(JsonObject json, LootItemKilledByPlayerCondition condition, JsonSerializationContext context)
		{
		}

		@Override
		public LootItemKilledByPlayerCondition m_7561_(JsonObject json, JsonDeserializationContext context)
		{
			return new LootItemKilledByPlayerCondition();
		}
	}
}
