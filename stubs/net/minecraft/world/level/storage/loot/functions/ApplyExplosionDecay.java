// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay: in an explosion, keeps each item of the stack with one chance in the radius; read from and written as JSON.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import net.minecraft.core.Registry;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class ApplyExplosionDecay extends LootItemConditionalFunction
{
	private static final LootItemFunctionType TYPE = Registry.m_122961_(Registry.f_122876_, "explosion_decay", new LootItemFunctionType(new ApplyExplosionDecay.Serializer()));

	private ApplyExplosionDecay(LootItemCondition[] conditions)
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
		Float radius = context.getParamOrNull(LootContextParams.EXPLOSION_RADIUS);
		if (radius != null)
		{
			int kept = 0;
			for (int i = 0; i < stack.m_41613_(); i++)
				if (context.m_78933_().nextFloat() <= 1.0F / radius)
					kept++;
			stack.m_41764_(kept);
		}
		return stack;
	}

	public static LootItemConditionalFunction.Builder<?> explosionDecay()
	{
		return m_80683_(ApplyExplosionDecay::new);
	}

	public static class Serializer extends LootItemConditionalFunction.Serializer<ApplyExplosionDecay>
	{
		@Override
		public ApplyExplosionDecay m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions)
		{
			return new ApplyExplosionDecay(conditions);
		}
	}
}
