// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder: a loot builder that takes conditions.
package net.minecraft.world.level.storage.loot.predicates;

public interface ConditionUserBuilder<T>
{
	T m_6509_(LootItemCondition.Builder condition);

	T m_5476_();
}
