// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.SetItemCountFunction: sets the stack count drawn from its number, read from and written as JSON.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.core.Registry;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction extends LootItemConditionalFunction
{
	private static final LootItemFunctionType TYPE = Registry.m_122961_(Registry.f_122876_, "set_count", new LootItemFunctionType(new SetItemCountFunction.Serializer()));
	private final NumberProvider value;

	private SetItemCountFunction(LootItemCondition[] conditions, NumberProvider value)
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
		// The drawn number is set as it is here; Minecraft clamps the count to between 0 and the
		// stack's maximum size, and adds to the current count when "add" is true, which this stub
		// never reads.
		stack.m_41764_(this.value.getInt(context));
		return stack;
	}

	public static LootItemConditionalFunction.Builder<?> m_165412_(NumberProvider value)
	{
		return m_80683_(conditions -> new SetItemCountFunction(conditions, value));
	}

	public static class Serializer extends LootItemConditionalFunction.Serializer<SetItemCountFunction>
	{
		@Override
		public void m_6170_(JsonObject json, SetItemCountFunction function, JsonSerializationContext context)
		{
			super.m_6170_(json, function, context);
			json.add("count", context.serialize(function.value));
			json.addProperty("add", false);
		}

		@Override
		public SetItemCountFunction m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions)
		{
			return new SetItemCountFunction(conditions, context.deserialize(json.get("count"), NumberProvider.class));
		}
	}
}
