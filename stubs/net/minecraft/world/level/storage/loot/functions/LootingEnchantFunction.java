// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.LootingEnchantFunction: adds to the count per level of looting, kept as given, written as JSON.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.core.Registry;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootingEnchantFunction extends LootItemConditionalFunction
{
	private static final LootItemFunctionType TYPE = Registry.m_122961_(Registry.f_122876_, "looting_enchant", new LootItemFunctionType(new LootingEnchantFunction.Serializer()));
	private final NumberProvider value;

	private LootingEnchantFunction(LootItemCondition[] conditions, NumberProvider value)
	{
		super(conditions);
		this.value = value;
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

	public static LootItemConditionalFunction.Builder<?> m_165229_(NumberProvider value)
	{
		return m_80683_(conditions -> new LootingEnchantFunction(conditions, value));
	}

	public static class Serializer extends LootItemConditionalFunction.Serializer<LootingEnchantFunction>
	{
		@Override
		public void m_6170_(JsonObject json, LootingEnchantFunction function, JsonSerializationContext context)
		{
			super.m_6170_(json, function, context);
			json.add("count", context.serialize(function.value));
		}
	}
}
