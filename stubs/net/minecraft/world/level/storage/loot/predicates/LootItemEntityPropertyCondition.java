// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemEntityPropertyCondition: tests the entity of the context, read from and written as JSON.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Locale;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class LootItemEntityPropertyCondition implements LootItemCondition
{
	private final EntityPredicate.Builder predicate;
	private final LootContext.EntityTarget entityTarget;

	private LootItemEntityPropertyCondition(EntityPredicate.Builder predicate, LootContext.EntityTarget entityTarget)
	{
		this.predicate = predicate;
		this.entityTarget = entityTarget;
	}

	@Override
	public boolean test(LootContext context)
	{
		// Ignores entityTarget and always reads LootContextParams.f_81455_, while Minecraft reads
		// the parameter that its entity target names.
		return this.predicate.matches(context.getParamOrNull(LootContextParams.f_81455_));
	}

	public static LootItemCondition.Builder m_81864_(LootContext.EntityTarget entityTarget, EntityPredicate.Builder predicate)
	{
		return () -> new LootItemEntityPropertyCondition(predicate, entityTarget);
	}

	public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<LootItemEntityPropertyCondition>
	{
		@Override
		public void m_6170_(JsonObject json, LootItemEntityPropertyCondition condition, JsonSerializationContext context)
		{
			json.add("predicate", condition.predicate.toJson());
			json.addProperty("entity", condition.entityTarget.name().toLowerCase(Locale.ROOT));
		}

		@Override
		public LootItemEntityPropertyCondition m_7561_(JsonObject json, JsonDeserializationContext context)
		{
			return new LootItemEntityPropertyCondition(EntityPredicate.Builder.fromJson(json.getAsJsonObject("predicate")), LootContext.EntityTarget.valueOf(json.get("entity").getAsString().toUpperCase(Locale.ROOT)));
		}
	}
}
