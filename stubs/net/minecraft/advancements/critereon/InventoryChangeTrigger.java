// Stand-in for Minecraft's net.minecraft.advancements.critereon.InventoryChangeTrigger: the "has the items" criterion of recipe unlocks, read from and written as JSON.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.entity.player.Inventory;

public class InventoryChangeTrigger extends SimpleCriterionTrigger<InventoryChangeTrigger.TriggerInstance>
{
	private static final ResourceLocation ID = new ResourceLocation("inventory_changed");

	@Override
	public ResourceLocation m_7295_()
	{
		return ID;
	}

	@Override
	protected InventoryChangeTrigger.TriggerInstance m_7214_(JsonObject json, EntityPredicate.Composite player, DeserializationContext context)
	{
		// Slot counts ("slots") are neither read nor written, unlike Minecraft.
		List<ItemPredicate> predicates = new ArrayList<>();
		for (JsonElement item : GsonHelper.m_13832_(json, "items", new JsonArray()))
			predicates.add(ItemPredicate.m_45051_(item));
		return new InventoryChangeTrigger.TriggerInstance(player, predicates.toArray(new ItemPredicate[0]));
	}

	/**
	 * As the game does: each item condition must be met by a stack the player holds.
	 */
	public void trigger(ServerPlayer player, Inventory inventory)
	{
		this.m_66234_(player, instance ->
		{
			for (ItemPredicate predicate : instance.predicates)
				if (IntStream.range(0, inventory.m_6643_()).mapToObj(inventory::m_8020_).noneMatch(stack -> !stack.m_41619_() && predicate.m_45049_(stack)))
					return false;
			return true;
		});
	}

	public static class TriggerInstance extends AbstractCriterionTriggerInstance
	{
		private final ItemPredicate[] predicates;

		public TriggerInstance(EntityPredicate.Composite player, ItemPredicate[] predicates)
		{
			super(ID, player);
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
