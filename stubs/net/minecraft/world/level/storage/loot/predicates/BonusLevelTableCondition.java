// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition: passes with a chance picked by an enchantment's level, kept as given.
package net.minecraft.world.level.storage.loot.predicates;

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
}
