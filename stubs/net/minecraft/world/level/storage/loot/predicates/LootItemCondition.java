// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemCondition: a test of a loot context; builders combine by or and not.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext>
{
	public interface Builder
	{
		LootItemCondition m_6409_();

		default LootItemCondition.Builder m_81807_()
		{
			return () -> new InvertedLootItemCondition(this.m_6409_());
		}

		default LootItemCondition.Builder m_7818_(LootItemCondition.Builder other)
		{
			return () -> new AlternativeLootItemCondition(new LootItemCondition[] { this.m_6409_(), other.m_6409_() });
		}
	}
}
