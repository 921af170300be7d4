// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.SmeltItemFunction: smelts the stack by the level's smelting recipe for it, read from and written as JSON.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import net.minecraft.core.Registry;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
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
		SimpleContainer container = new SimpleContainer(stack);
		// Minecraft returns an empty stack unchanged, takes the recipe's result item instead of
		// assembling it, skips an empty result and logs a warning when no recipe matches.
		return context.getLevel().m_7465_().m_44015_(RecipeType.f_44108_, container, context.getLevel()).map(recipe ->
		{
			ItemStack smelted = recipe.m_5874_(container);
			smelted.m_41764_(stack.m_41613_());
			return smelted;
		}).orElse(stack);
	}

	public static LootItemConditionalFunction.Builder<?> m_81271_()
	{
		return m_80683_(conditions -> new SmeltItemFunction(conditions));
	}

	public static class Serializer extends LootItemConditionalFunction.Serializer<SmeltItemFunction>
	{
		@Override
		public SmeltItemFunction m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions)
		{
			return new SmeltItemFunction(conditions);
		}
	}
}
