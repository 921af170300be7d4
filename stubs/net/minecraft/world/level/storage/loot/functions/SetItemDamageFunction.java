// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.SetItemDamageFunction: sets the share of durability a damageable stack has left, read from and written as JSON.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.core.Registry;
import net.minecraft.util.Mth;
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
		// Only a positive maximum damage is checked here; Minecraft also skips stacks tagged
		// Unbreakable and, when "add" is true, adds to the current share, while this stub never
		// reads "add".
		if (stack.m_41776_() > 0)
			stack.m_41721_(Mth.m_14143_((1.0F - Mth.m_14036_(this.damage.getFloat(context), 0.0F, 1.0F)) * stack.m_41776_()));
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

		@Override
		public SetItemDamageFunction m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions)
		{
			return new SetItemDamageFunction(conditions, context.deserialize(json.get("damage"), NumberProvider.class));
		}
	}
}
