// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.CopyNameFunction: copies a custom name onto the stack, kept as given.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class CopyNameFunction extends LootItemConditionalFunction
{
	private final NameSource source;

	private CopyNameFunction(LootItemCondition[] conditions, NameSource source)
	{
		super(conditions);
		this.source = source;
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

	public static LootItemConditionalFunction.Builder<?> m_80187_(NameSource source)
	{
		return m_80683_(conditions -> new CopyNameFunction(conditions, source));
	}

	public static enum NameSource
	{
		BLOCK_ENTITY;
	}
}
