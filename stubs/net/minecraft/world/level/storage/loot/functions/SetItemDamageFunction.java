// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.SetItemDamageFunction: sets the stack damage, kept as given, written as JSON.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.core.Registry;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemDamageFunction extends LootItemConditionalFunction
{
	private static final LootItemFunctionType TYPE = Registry.m_122961_(Registry.f_122876_, "set_damage", new LootItemFunctionType(new SetItemDamageFunction.Serializer()));
	private final NumberProvider damage;

	private SetItemDamageFunction(LootItemCondition[] conditions, NumberProvider damage)
	{
		super(conditions);
		this.damage = damage;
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

	public static LootItemConditionalFunction.Builder<?> m_165430_(NumberProvider damage)
	{
		return m_80683_(conditions -> new SetItemDamageFunction(conditions, damage));
	}

	public static class Serializer extends LootItemConditionalFunction.Serializer<SetItemDamageFunction>
	{
		@Override
		public void m_6170_(JsonObject json, SetItemDamageFunction function, JsonSerializationContext context)
		{
			super.m_6170_(json, function, context);
			json.add("damage", context.serialize(function.damage));
			json.addProperty("add", false);
		}
	}
}
