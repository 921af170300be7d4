// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.SetItemDamageFunction: sets the stack damage, kept as given.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemDamageFunction extends LootItemConditionalFunction
{
	private final NumberProvider damage;

	private SetItemDamageFunction(LootItemCondition[] conditions, NumberProvider damage)
	{
		super(conditions);
		this.damage = damage;
	}

	@Override
	public LootItemFunctionType m_7162_()
	{
		return null;
	}

	@Override
	protected ItemStack m_7372_(ItemStack stack, LootContext context)
	{
		return stack;
	}

	public static LootItemConditionalFunction.Builder<?> m_165430_(NumberProvider damage)
	{
		return m_80683_(conditions -> new SetItemDamageFunction(conditions, damage));
	}
}
