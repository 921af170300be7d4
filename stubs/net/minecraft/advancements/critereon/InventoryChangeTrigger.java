// Stand-in for Minecraft's net.minecraft.advancements.critereon.InventoryChangeTrigger: the "has the item" criterion of recipe unlocks.
package net.minecraft.advancements.critereon;

import net.minecraft.resources.ResourceLocation;

public class InventoryChangeTrigger
{
	public static class TriggerInstance extends AbstractCriterionTriggerInstance
	{
		public TriggerInstance()
		{
			super(new ResourceLocation("inventory_changed"), EntityPredicate.Composite.f_36667_);
		}
	}
}
