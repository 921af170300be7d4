// Stand-in for Minecraft's net.minecraft.advancements.CriterionTrigger: a kind of advancement criterion, by id.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public interface CriterionTrigger<T extends CriterionTriggerInstance>
{
	ResourceLocation m_7295_();
}
