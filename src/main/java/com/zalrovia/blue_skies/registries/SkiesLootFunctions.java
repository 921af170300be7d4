/*
 * Registers the set_arc_rarity loot function type when the class loads; the empty init exists only
 * so that calling it triggers that loading.
 */
package com.zalrovia.blue_skies.registries;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.data.loot_functions.SetArcRarity;

import net.minecraft.core.Registry;
import net.minecraft.world.level.storage.loot.Serializer;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;

public class SkiesLootFunctions
{
	public static final LootItemFunctionType SET_ARC_RARITY = register("set_arc_rarity", new SetArcRarity.Serializer());

	public static void init()
	{

	}

	/**
	 * Wraps the serializer in a new LootItemFunctionType, registers it in Registry.f_122876_ under
	 * the Blue Skies id built from key, and returns what Registry.m_122965_ returns.
	 */
	private static LootItemFunctionType register(String key, Serializer<? extends LootItemFunction> serializer)
	{
		return Registry.m_122965_(Registry.f_122876_, BlueSkies.locate(key), new LootItemFunctionType(serializer));
	}
}
