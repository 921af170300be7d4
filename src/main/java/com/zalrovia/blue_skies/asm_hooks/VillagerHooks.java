/*
 * Holds villager tweaks. registerBrainGoals sets the NIGHT_OWL schedule through m_21912_ for
 * NIGHTWATCHER villagers when m_6162_() is false. hasFarmSeeds checks m_141944_() against
 * PLANTABLES, and dimBasedTrades hands the villager to SkiesTradeModifiers.replaceOffers.
 */
package com.zalrovia.blue_skies.asm_hooks;

import com.zalrovia.blue_skies.entities.villager.SkiesTradeModifiers;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesSchedules;
import com.zalrovia.blue_skies.registries.SkiesVillagers;

import java.util.Set;

import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.util.Lazy;

public class VillagerHooks
{
	public static void registerBrainGoals(Villager villager, Brain<Villager> villagerBrain)
	{
		if (!villager.m_6162_() && villager.m_7141_().m_35571_() == SkiesVillagers.NIGHTWATCHER)
			villagerBrain.m_21912_(SkiesSchedules.NIGHT_OWL);
	}

	/**
	 * Lazy defers reading these SkiesItems fields until the first get() call.
	 */
	private static final Lazy<Set<Item>> PLANTABLES = Lazy.of(() -> Set.of(SkiesItems.solnut, SkiesItems.cryo_root, SkiesItems.fiery_bean_seeds, SkiesItems.pine_fruit_seeds, SkiesItems.scalefruit_seeds, SkiesItems.winter_leaf_seeds));

	public static boolean hasFarmSeeds(Villager villager)
	{
		// m_18949_ receives the whole six-item set at once, so that method decides how a match is
		// found.
		if (villager.m_141944_().m_18949_(PLANTABLES.get()))
			return true;
		return false;
	}

	public static void dimBasedTrades(Villager villager)
	{
		SkiesTradeModifiers.replaceOffers(villager);
	}
}
