// Stand-in for Minecraft's net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance: a criterion's id and player condition.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;

public abstract class AbstractCriterionTriggerInstance implements CriterionTriggerInstance
{
	private final ResourceLocation criterion;
	private final EntityPredicate.Composite player;

	public AbstractCriterionTriggerInstance(ResourceLocation criterion, EntityPredicate.Composite player)
	{
		this.criterion = criterion;
		this.player = player;
	}

	@Override
	public ResourceLocation m_7294_()
	{
		return this.criterion;
	}

	/**
	 * Gives an empty object; Minecraft writes the player condition as "player".
	 */
	@Override
	public JsonObject m_7683_(SerializationContext context)
	{
		return new JsonObject();
	}
}
