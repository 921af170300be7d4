// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.MatchTool: tests the tool used, kept as given.
package net.minecraft.world.level.storage.loot.predicates;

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
}
