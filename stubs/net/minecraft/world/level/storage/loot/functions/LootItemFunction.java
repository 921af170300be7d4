// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.LootItemFunction: changes a dropped stack.
package net.minecraft.world.level.storage.loot.functions;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemFunction extends BiFunction<ItemStack, LootContext, ItemStack>
{
	LootItemFunctionType m_7162_();

	/**
	 * As the game's decorate: each stack given to the output has gone through the functions first.
	 */
	static Consumer<ItemStack> decorate(List<LootItemFunction> functions, Consumer<ItemStack> output, LootContext context)
	{
		return stack ->
		{
			for (LootItemFunction function : functions)
				stack = function.apply(stack, context);
			output.accept(stack);
		};
	}

	public interface Builder
	{
		LootItemFunction m_7453_();
	}
}
