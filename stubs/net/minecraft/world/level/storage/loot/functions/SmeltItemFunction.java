// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.SmeltItemFunction: smelts the stack.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class SmeltItemFunction extends LootItemConditionalFunction
{
	private SmeltItemFunction(LootItemCondition[] conditions)
	{
		super(conditions);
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

	public static LootItemConditionalFunction.Builder<?> m_81271_()
	{
		return m_80683_(conditions -> new SmeltItemFunction(conditions));
	}
}
