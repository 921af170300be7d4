// Stand-in for Minecraft's net.minecraft.advancements.critereon.SimpleCriterionTrigger: a criterion trigger read from JSON; firing it awards each of the player's listening criteria whose conditions pass.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;

public abstract class SimpleCriterionTrigger<T extends AbstractCriterionTriggerInstance> implements CriterionTrigger<T>
{
	private final Map<PlayerAdvancements, Set<CriterionTrigger.Listener<T>>> players = new HashMap<>();

	@Override
	public final void addPlayerListener(PlayerAdvancements advancements, CriterionTrigger.Listener<T> listener)
	{
		this.players.computeIfAbsent(advancements, a -> new LinkedHashSet<>()).add(listener);
	}

	/**
	 * The player's own conditions are not read: every criterion here is for any player.
	 */
	@Override
	public final T createInstance(JsonObject json, DeserializationContext context)
	{
		return this.m_7214_(json, EntityPredicate.Composite.f_36667_, context);
	}

	protected abstract T m_7214_(JsonObject json, EntityPredicate.Composite player, DeserializationContext context);

	protected void m_66234_(ServerPlayer player, Predicate<T> test)
	{
		for (CriterionTrigger.Listener<T> listener : List.copyOf(this.players.getOrDefault(player.m_8960_(), Set.of())))
			if (test.test(listener.instance()))
				listener.run(player.m_8960_());
	}
}
