/*
 * Loot function that sets an arc item's level from a fixed bag rarity, with a random one-step
 * drift; any other item passes through unchanged. The builder from setRarity supplies the loot
 * table's condition array. The nested Serializer writes the rarity and reads it back as an integer
 * id under "rarity".
 */
package com.zalrovia.blue_skies.data.loot_functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.zalrovia.blue_skies.items.arcs.IArcItem;
import com.zalrovia.blue_skies.items.util.IRarityItem;
import com.zalrovia.blue_skies.registries.SkiesLootFunctions;

import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class SetArcRarity extends LootItemConditionalFunction
{
	/**
	 * Fixed when the function is built; its id is the starting level for every arc this function
	 * touches.
	 */
	private final IRarityItem.SkiesRarity bagRarity;

	private SetArcRarity(LootItemCondition[] condition, IRarityItem.SkiesRarity bagRarity)
	{
		super(condition);
		this.bagRarity = bagRarity;
	}

	@Override
	public LootItemFunctionType m_7162_()
	{
		return SkiesLootFunctions.SET_ARC_RARITY;
	}

	@Override
	public ItemStack m_7372_(ItemStack stack, LootContext context)
	{
		if (stack.m_41720_() instanceof IArcItem)
		{
			IArcItem arc = (IArcItem) stack.m_41720_();

			int level = bagRarity.getId();

			// The else belongs to the inner if. About a third of rolls move the level, and two
			// thirds of those move it down, so roughly 22% end one lower, 11% one higher and 67%
			// keep the id. With id 2 the result is 1, 3 or 2.
			if (context.m_78933_().nextFloat() < 0.3333F)
				if (context.m_78933_().nextFloat() < 0.6666F)
					level--;
				else
					level++;

			arc.setLevel(stack, level);
		}

		return stack;
	}

	public static net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction.Builder<?> setRarity(IRarityItem.SkiesRarity bagRarity)
	{
		return m_80683_((condition) -> new SetArcRarity(condition, bagRarity));
	}

	public static class Serializer extends LootItemConditionalFunction.Serializer<SetArcRarity>
	{
		@Override
		public void m_6170_(JsonObject json, SetArcRarity function, JsonSerializationContext context)
		{
			super.m_6170_(json, function, context);
			json.addProperty("rarity", function.bagRarity.getId());
		}

		@Override
		public SetArcRarity m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] condition)
		{
			// Reads the integer id and maps it back through getFromId, mirroring what the
			// serializer above writes.
			IRarityItem.SkiesRarity rarity = IRarityItem.SkiesRarity.getFromId(GsonHelper.m_13927_(json, "rarity"));
			return new SetArcRarity(condition, rarity);
		}
	}
}
