// Stand-in for Minecraft's net.minecraft.advancements.critereon.InventoryChangeTrigger: the "has the item" criterion of recipe unlocks.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public class InventoryChangeTrigger
{
	public static class TriggerInstance extends AbstractCriterionTriggerInstance
	{
		private final ItemPredicate[] predicates;

		public TriggerInstance(EntityPredicate.Composite player, ItemPredicate[] predicates)
		{
			super(new ResourceLocation("inventory_changed"), player);
			this.predicates = predicates;
		}

		@Override
		public JsonObject m_7683_(SerializationContext context)
		{
			JsonObject json = super.m_7683_(context);
			JsonArray items = new JsonArray();
			for (ItemPredicate predicate : this.predicates)
				items.add(predicate.m_45048_());
			if (items.size() > 0)
				json.add("items", items);
			return json;
		}
	}
}
