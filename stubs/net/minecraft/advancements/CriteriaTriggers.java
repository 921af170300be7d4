// Stand-in for Minecraft's net.minecraft.advancements.CriteriaTriggers: the registered criterion triggers, by id: the game's own and the mods'.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.advancements.critereon.ChangeDimensionTrigger;
import net.minecraft.advancements.critereon.ConsumeItemTrigger;
import net.minecraft.advancements.critereon.FilledBucketTrigger;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.KilledTrigger;
import net.minecraft.advancements.critereon.LocationTrigger;
import net.minecraft.advancements.critereon.PlacedBlockTrigger;
import net.minecraft.advancements.critereon.RecipeUnlockedTrigger;
import net.minecraft.advancements.critereon.SummonedEntityTrigger;
import net.minecraft.resources.ResourceLocation;

public class CriteriaTriggers
{
	private static final Map<ResourceLocation, CriterionTrigger<?>> CRITERIA = new HashMap<>();
	/**
	 * Unlike Minecraft, which registers every trigger, these five are not put in the map.
	 * getCriterion gives null for their ids, and fromJson refuses an advancement that names them.
	 */
	public static final KilledTrigger f_10568_ = new KilledTrigger();
	public static final FilledBucketTrigger f_10576_ = new FilledBucketTrigger();
	public static final SummonedEntityTrigger f_10580_ = new SummonedEntityTrigger();
	public static final PlacedBlockTrigger f_10591_ = new PlacedBlockTrigger();
	public static final ConsumeItemTrigger f_10592_ = new ConsumeItemTrigger();
	public static final ChangeDimensionTrigger CHANGED_DIMENSION = m_10595_(new ChangeDimensionTrigger());
	public static final LocationTrigger LOCATION = m_10595_(new LocationTrigger());
	public static final InventoryChangeTrigger INVENTORY_CHANGED = m_10595_(new InventoryChangeTrigger());

	static
	{
		// Read by the recipe advancements; nothing here unlocks a recipe.
		m_10595_(new RecipeUnlockedTrigger());
	}

	public static <T extends CriterionTrigger<?>> T m_10595_(T trigger)
	{
		if (CRITERIA.containsKey(trigger.m_7295_()))
			throw new IllegalArgumentException("Duplicate criterion id " + trigger.m_7295_());
		CRITERIA.put(trigger.m_7295_(), trigger);
		return trigger;
	}

	@Nullable
	public static CriterionTrigger<?> getCriterion(ResourceLocation id)
	{
		return CRITERIA.get(id);
	}
}
