// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer: a loot pool entry with its conditions, offering its choices to a roll.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer
{
	protected final LootItemCondition[] conditions;

	protected LootPoolEntryContainer(LootItemCondition[] conditions)
	{
		this.conditions = conditions;
	}

	protected final boolean canRun(LootContext context)
	{
		for (LootItemCondition condition : this.conditions)
			if (!condition.test(context))
				return false;
		return true;
	}

	/**
	 * As the game's expand: where the entry applies, hands each choice it offers to the roll and
	 * answers true.
	 */
	public abstract boolean expand(LootContext context, Consumer<LootPoolSingletonContainer> choices);

	public abstract static class Builder<T extends LootPoolEntryContainer.Builder<T>> implements ConditionUserBuilder<T>
	{
		private final List<LootItemCondition> conditions = new ArrayList<>();

		protected abstract T m_6897_();

		@Override
		public T m_6509_(LootItemCondition.Builder condition)
		{
			this.conditions.add(condition.m_6409_());
			return this.m_6897_();
		}

		@Override
		public final T m_5476_()
		{
			return this.m_6897_();
		}

		protected LootItemCondition[] m_79651_()
		{
			return this.conditions.toArray(new LootItemCondition[0]);
		}

		public abstract LootPoolEntryContainer m_7512_();
	}
}
