// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemKilledByPlayerCondition: passes when a player made the kill; the stand-in's contexts hold no killer.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;

public class LootItemKilledByPlayerCondition implements LootItemCondition
{
	private LootItemKilledByPlayerCondition()
	{
	}

	@Override
	public boolean test(LootContext context)
	{
		return false;
	}

	public static LootItemCondition.Builder m_81901_()
	{
		return () -> new LootItemKilledByPlayerCondition();
	}
}
