// Stand-in for Minecraft's net.minecraft.advancements.CriterionTrigger: a kind of advancement criterion, by id; reads its conditions and keeps each player's listeners.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.PlayerAdvancements;

public interface CriterionTrigger<T extends CriterionTriggerInstance>
{
	ResourceLocation m_7295_();

	/**
	 * Listeners cannot be removed here, unlike Minecraft's.
	 */
	void addPlayerListener(PlayerAdvancements advancements, CriterionTrigger.Listener<T> listener);

	T createInstance(JsonObject json, DeserializationContext context);

	/**
	 * A player's criterion of an advancement, waiting for its trigger; run, it awards the criterion.
	 */
	record Listener<T extends CriterionTriggerInstance>(T instance, Advancement advancement, String criterion)
	{
		public void run(PlayerAdvancements advancements)
		{
			advancements.award(this.advancement, this.criterion);
		}
	}
}
