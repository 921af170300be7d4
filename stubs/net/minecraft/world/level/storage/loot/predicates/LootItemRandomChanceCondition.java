// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition: passes with the given chance.
package net.minecraft.world.level.storage.loot.predicates;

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
}
