// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemEntityPropertyCondition: tests an entity of the context, kept as given, written as JSON.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.world.level.storage.loot.LootContext;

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
		return false;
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
			// The stand-in entity predicate keeps no conditions of its own.
			json.add("predicate", new JsonObject());
			json.addProperty("entity", condition.entityTarget.name().toLowerCase(Locale.ROOT));
		}
	}
}
