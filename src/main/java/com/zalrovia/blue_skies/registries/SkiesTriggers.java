/*
 * Creates five advancement criterion triggers and registers each with CriteriaTriggers as the
 * class's static fields initialize; calling the empty init is enough to force that class load.
 */
package com.zalrovia.blue_skies.registries;

import com.zalrovia.blue_skies.triggers.SpecialArachnarchTrigger;
import com.zalrovia.blue_skies.triggers.SpecialCrusherTrigger;
import com.zalrovia.blue_skies.triggers.UsedAlchemyTableTrigger;
import com.zalrovia.blue_skies.triggers.UsedFoodPrepTrigger;
import com.zalrovia.blue_skies.triggers.UsedToolboxTrigger;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.CriterionTrigger;

public class SkiesTriggers
{
	public static void init()
	{

	}

	public static final UsedAlchemyTableTrigger USED_ALCHEMY_TABLE = register(new UsedAlchemyTableTrigger());
	public static final UsedToolboxTrigger USED_TOOL_BOX = register(new UsedToolboxTrigger());
	public static final UsedFoodPrepTrigger USED_FOOD_PREP = register(new UsedFoodPrepTrigger());

	public static final SpecialCrusherTrigger SPECIAL_CRUSHER_KILL = register(new SpecialCrusherTrigger());
	public static final SpecialArachnarchTrigger SPECIAL_ARACHNARCH_KILL = register(new SpecialArachnarchTrigger());

	/**
	 * Generic over the trigger type so each field keeps its concrete class; returns whatever
	 * CriteriaTriggers.m_10595_ hands back.
	 */
	public static <T extends CriterionTrigger<?>> T register(T criterion)
	{
		return CriteriaTriggers.m_10595_(criterion);
	}
}
