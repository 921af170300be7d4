// Stand-in for Minecraft's net.minecraft.advancements.CriterionTriggerInstance: the conditions of one criterion.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.SerializationContext;
import net.minecraft.resources.ResourceLocation;

public interface CriterionTriggerInstance
{
	ResourceLocation m_7294_();

	JsonObject m_7683_(SerializationContext context);
}
