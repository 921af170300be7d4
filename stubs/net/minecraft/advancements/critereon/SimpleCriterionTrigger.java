// Stand-in for Minecraft's net.minecraft.advancements.critereon.SimpleCriterionTrigger: a criterion trigger read from JSON (firing it awards nothing here).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import java.util.function.Predicate;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

public abstract class SimpleCriterionTrigger<T extends AbstractCriterionTriggerInstance> implements CriterionTrigger<T>
{
	protected abstract T m_7214_(JsonObject json, EntityPredicate.Composite player, DeserializationContext context);

	protected void m_66234_(ServerPlayer player, Predicate<T> test)
	{
	}
}
