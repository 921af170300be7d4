/*
 * Defines the mod's tool tiers. Each constant holds a harvest level, max uses, efficiency, attack
 * damage, enchantability, a lazily built repair ingredient, and flags for Falsite and handle
 * compatibility. The Tier overrides return these fields directly; the repair ingredient is built
 * by its supplier on first request and then cached by Lazy. IFalsiteItem reads isCompatWithFalsite
 * to route tool damage into Falsite uses.
 */
package com.zalrovia.blue_skies.items.util;

import com.zalrovia.blue_skies.data.objects.SkiesItemTags;
import com.zalrovia.blue_skies.registries.SkiesBlocks;

import java.util.function.Supplier;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.util.Lazy;

public enum SkiesItemTier implements Tier
{
	/**
	 * Arguments, in order: harvest level, max uses, efficiency, attack damage, enchantability,
	 * repair ingredient, Falsite flag, handle flag.
	 */
	WOOD(0, 59, 2.0F, 0.0F, 15, () -> Ingredient.m_43911_(ItemTags.f_13168_), false, true),
	CHERRY(1, 100, 3.0F, 0.5F, 15, () -> Ingredient.m_43929_(new ItemLike[] { SkiesBlocks.cherry_planks }), false, true),
	LUNAR_STONE(1, 131, 4.0F, 1.0F, 5, () -> Ingredient.m_43929_(new ItemLike[] { SkiesBlocks.lunar_cobblestone }), false, true),
	TURQUOISE_STONE(1, 131, 4.0F, 1.0F, 5, () -> Ingredient.m_43929_(new ItemLike[] { SkiesBlocks.turquoise_cobblestone }), false, true),
	PYROPE(1, 200, 11.0F, 1.5F, 10, () -> Ingredient.m_43911_(SkiesItemTags.PYROPE), true, true),
	AQUITE(2, 270, 6.0F, 2.0F, 32, () -> Ingredient.m_43911_(SkiesItemTags.AQUITE), true, true),
	DIOPSIDE(3, 1661, 6.0F, 5.0F, 14, () -> Ingredient.m_43911_(SkiesItemTags.DIOPSIDE), true, true),
	CHAROITE(3, 1561, 8.0F, 3.0F, 10, () -> Ingredient.m_43911_(SkiesItemTags.CHAROITE), true, true),
	HORIZONITE(3, 250, 8.0F, 2.0F, 10, () -> Ingredient.m_43911_(SkiesItemTags.HORIZONITE), true, true),
	/**
	 * INFUSED, DIFFERENT and DEVELOPER repair with the Ingredient.f_43901_ constant and have
	 * handle compatibility turned off.
	 */
	INFUSED(3, 900, 8.0F, 4.0F, 0, () -> Ingredient.f_43901_, true, false),
	DIFFERENT(3, 1000, 8.0F, 6.0F, 0, () -> Ingredient.f_43901_, true, false),
	DEVELOPER(10, 1, 10.0F, 100.0F, 999, () -> Ingredient.f_43901_, false, false);

	private final int harvestLevel;
	private final int maxUses;
	private final float efficiency;
	private final float attackDamage;
	private final int enchantability;
	private final boolean compatWithFalsite;
	/**
	 * Exposed only through isCompatWithHandle.
	 */
	private final boolean compatWithHandle;
	private final Lazy<Ingredient> repairMaterial;

	SkiesItemTier(int harvestLevelIn, int maxUsesIn, float efficiencyIn, float attackDamageIn, int enchantabilityIn, Supplier<Ingredient> repairMaterialIn, boolean compatWithFalsite, boolean compatWithHandle)
	{
		this.harvestLevel = harvestLevelIn;
		this.maxUses = maxUsesIn;
		this.efficiency = efficiencyIn;
		this.attackDamage = attackDamageIn;
		this.enchantability = enchantabilityIn;
		// Wrapping the supplier keeps tag and block lookups out of enum construction; m_6282_
		// triggers them once.
		this.repairMaterial = Lazy.of(repairMaterialIn);
		this.compatWithFalsite = compatWithFalsite;
		this.compatWithHandle = compatWithHandle;
	}

	@Override
	public int m_6609_()
	{
		// Base durability; ToolUtils.getMaxDurability scales it by the handle's durability
		// modifier.
		return this.maxUses;
	}

	@Override
	public float m_6624_()
	{
		return this.efficiency;
	}

	@Override
	public float m_6631_()
	{
		return this.attackDamage;
	}

	@Override
	public int m_6604_()
	{
		return this.harvestLevel;
	}

	@Override
	public int m_6601_()
	{
		return this.enchantability;
	}

	@Override
	public Ingredient m_6282_()
	{
		return this.repairMaterial.get();
	}

	public boolean isCompatWithFalsite()
	{
		return this.compatWithFalsite;
	}

	public boolean isCompatWithHandle()
	{
		return this.compatWithHandle;
	}
}
