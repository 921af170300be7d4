// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.ExplosionCondition: passes unless an explosion destroys the drop, one in its radius surviving; read from and written as JSON.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class ExplosionCondition implements LootItemCondition
{
	private static final ExplosionCondition INSTANCE = new ExplosionCondition();

	@Override
	public boolean test(LootContext context)
	{
		Float radius = context.getParamOrNull(LootContextParams.EXPLOSION_RADIUS);
		return radius == null || context.m_78933_().nextFloat() <= 1.0F / radius;
	}

	public static LootItemCondition.Builder survivesExplosion()
	{
		return () -> INSTANCE;
	}

	public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<ExplosionCondition>
	{
		@Override
		public void m_6170_(JsonObject json, ExplosionCondition condition, JsonSerializationContext context)
		{
		}

		@Override
		public ExplosionCondition m_7561_(JsonObject json, JsonDeserializationContext context)
		{
			return INSTANCE;
		}
	}
}
