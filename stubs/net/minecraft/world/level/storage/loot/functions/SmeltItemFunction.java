// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.SmeltItemFunction: smelts the stack, written as JSON.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.core.Registry;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class SmeltItemFunction extends LootItemConditionalFunction
{
	private static final LootItemFunctionType TYPE = Registry.m_122961_(Registry.f_122876_, "furnace_smelt", new LootItemFunctionType(new SmeltItemFunction.Serializer()));
	private SmeltItemFunction(LootItemCondition[] conditions)
	{
		super(conditions);
	}

	@Override
	public LootItemFunctionType m_7162_()
	{
		return TYPE;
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

	public static class Serializer extends LootItemConditionalFunction.Serializer<SmeltItemFunction>
	{
	}
}
