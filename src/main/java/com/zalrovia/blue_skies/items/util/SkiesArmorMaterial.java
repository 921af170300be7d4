/*
 * Defines the mod's armor materials as enum constants. Each one carries a durability factor,
 * per-slot defense, enchantability, equip sound, toughness, a lazily built repair ingredient and a
 * Falsite flag. The ArmorMaterial overrides just return these fields, with two exceptions: m_7366_
 * multiplies the shared MAX_DAMAGE_ARRAY entry for the slot by the constant's factor, and m_6649_
 * returns 0 for every material. IFalsiteItem reads isCompatWithFalsite to decide whether armor
 * damage goes to Falsite uses first.
 */
package com.zalrovia.blue_skies.items.util;

import com.google.common.collect.Streams;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.data.objects.SkiesItemTags;

import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.util.Lazy;

public enum SkiesArmorMaterial implements ArmorMaterial
{
	PYROPE("pyrope", 15, new int[] { 1, 4, 5, 2 }, 12, SoundEvents.f_11677_, 0.0F, () -> Ingredient.m_43911_(SkiesItemTags.PYROPE), true),
	AQUITE("aquite", 15, new int[] { 2, 5, 6, 2 }, 9, SoundEvents.f_11677_, 0.0F, () -> Ingredient.m_43911_(SkiesItemTags.AQUITE), true),
	HORIZONITE("horizonite", 15, new int[] { 1, 4, 5, 2 }, 12, SoundEvents.f_11676_, 0.0F, () -> Ingredient.m_43911_(SkiesItemTags.HORIZONITE), true),
	DIOPSIDE("diopside", 36, new int[] { 2, 5, 7, 2 }, 9, SoundEvents.f_11673_, 4.5F, () -> Ingredient.m_43911_(SkiesItemTags.DIOPSIDE), true),
	CHAROITE("charoite", 33, new int[] { 3, 6, 8, 3 }, 10, SoundEvents.f_11673_, 2.0F, () -> Ingredient.m_43911_(SkiesItemTags.CHAROITE), true),
	/**
	 * SHADOW accepts either the CHAROITE tag or diamond gems for repair, by joining two tag values
	 * into one ingredient.
	 */
	SHADOW("shadow", 35, new int[] { 3, 6, 8, 3 }, 10, SoundEvents.f_11673_, 3.0F, () -> Ingredient.m_43938_(Streams.concat(Stream.of(new Ingredient.TagValue(SkiesItemTags.CHAROITE)), Stream.of(new Ingredient.TagValue(Tags.Items.GEMS_DIAMOND)))), true);

	/**
	 * Indexed by the slot's m_20749_ value, so its four entries must line up with the four values
	 * in each constant's defense array.
	 */
	private static final int[] MAX_DAMAGE_ARRAY = new int[] { 13, 15, 16, 11 };
	private final String name;
	private final int maxDamageFactor;
	private final int[] damageReductionAmountArray;
	private final int enchantability;
	private final SoundEvent soundEvent;
	private final float toughness;
	private final boolean compatWithFalsite;
	private final Lazy<Ingredient> repairMaterial;

	SkiesArmorMaterial(String nameIn, int maxDamage, int[] damageReductionArray, int enchantability, SoundEvent equipSound, float toughness, Supplier<Ingredient> repairMaterial, boolean compatWithFalsite)
	{
		// The stored name is what BlueSkies.find returns for the short id, not the short id
		// itself.
		this.name = BlueSkies.find(nameIn);
		this.maxDamageFactor = maxDamage;
		this.damageReductionAmountArray = damageReductionArray;
		this.enchantability = enchantability;
		this.soundEvent = equipSound;
		this.toughness = toughness;
		// Lazy runs the supplier on the first m_6230_ call and reuses that ingredient afterward,
		// so the tags are not resolved while the enum is being constructed.
		this.repairMaterial = Lazy.of(repairMaterial);
		this.compatWithFalsite = compatWithFalsite;
	}

	@Override
	public int m_7366_(EquipmentSlot slotIn)
	{
		// Example: a factor of 15 with an entry of 16 gives 240, and DIOPSIDE's 36 with an entry
		// of 13 gives 468.
		return MAX_DAMAGE_ARRAY[slotIn.m_20749_()] * this.maxDamageFactor;
	}

	@Override
	public int m_7365_(EquipmentSlot slotIn)
	{
		return this.damageReductionAmountArray[slotIn.m_20749_()];
	}

	@Override
	public int m_6646_()
	{
		return this.enchantability;
	}

	@Override
	public SoundEvent m_7344_()
	{
		return this.soundEvent;
	}

	@Override
	public Ingredient m_6230_()
	{
		return this.repairMaterial.get();
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public String m_6082_()
	{
		return this.name;
	}

	@Override
	public float m_6651_()
	{
		return this.toughness;
	}

	public boolean isCompatWithFalsite()
	{
		return this.compatWithFalsite;
	}

	@Override
	public float m_6649_()
	{
		return 0.0F;
	}
}
