// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.LootItemFunction: changes a dropped stack.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.BiFunction;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemFunction extends BiFunction<ItemStack, LootContext, ItemStack>
{
	LootItemFunctionType m_7162_();

	public interface Builder
	{
		LootItemFunction m_7453_();
	}
}
