// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.EnchantWithLevelsFunction: enchants the stack with the levels drawn, read from and written as JSON.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.core.Registry;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class EnchantWithLevelsFunction extends LootItemConditionalFunction
{
	private static final LootItemFunctionType TYPE = Registry.m_122961_(Registry.f_122876_, "enchant_with_levels", new LootItemFunctionType(new EnchantWithLevelsFunction.Serializer()));
	private final NumberProvider levels;

	private EnchantWithLevelsFunction(LootItemCondition[] conditions, NumberProvider levels)
	{
		super(conditions);
		this.levels = levels;
	}

	@Override
	public LootItemFunctionType m_7162_()
	{
		return TYPE;
	}

	@Override
	protected ItemStack m_7372_(ItemStack stack, LootContext context)
	{
		// The last argument is fixed at false. The reader ignores "treasure" and writing always
		// sets it false, whereas Minecraft keeps the flag from JSON and passes it here.
		return EnchantmentHelper.m_44877_(context.m_78933_(), stack, this.levels.getInt(context), false);
	}

	public static LootItemConditionalFunction.Builder<?> m_165196_(NumberProvider levels)
	{
		return m_80683_(conditions -> new EnchantWithLevelsFunction(conditions, levels));
	}

	public static class Serializer extends LootItemConditionalFunction.Serializer<EnchantWithLevelsFunction>
	{
		@Override
		public void m_6170_(JsonObject json, EnchantWithLevelsFunction function, JsonSerializationContext context)
		{
			super.m_6170_(json, function, context);
			json.add("levels", context.serialize(function.levels));
			json.addProperty("treasure", false);
		}

		@Override
		public EnchantWithLevelsFunction m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions)
		{
			return new EnchantWithLevelsFunction(conditions, context.deserialize(json.get("levels"), NumberProvider.class));
		}
	}
}
