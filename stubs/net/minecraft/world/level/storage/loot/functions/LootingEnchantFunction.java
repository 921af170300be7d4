// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.LootingEnchantFunction: adds to the count per level of looting on the killer's weapon, read from and written as JSON.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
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
		int looting = context.getParamOrNull(LootContextParams.KILLER_ENTITY) instanceof LivingEntity killer ? EnchantmentHelper.m_44843_(Enchantments.LOOTING, killer.m_21205_()) : 0;
		// The grown count is never capped here; Minecraft's function also has a limit, cuts the
		// count down to it when one is set, and reads and writes it as "limit" in JSON.
		if (looting > 0)
			stack.m_41769_(Math.round(looting * this.value.getFloat(context)));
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

		@Override
		public LootingEnchantFunction m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions)
		{
			return new LootingEnchantFunction(conditions, context.deserialize(json.get("count"), NumberProvider.class));
		}
	}
}
