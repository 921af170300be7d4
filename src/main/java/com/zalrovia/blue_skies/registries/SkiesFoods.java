/*
 * Holds the food properties of each edible item as constants built once when the class loads, each
 * by one chained FoodProperties.Builder ending in m_38767_. Equal chains give equal values but
 * distinct objects, so foods that share numbers today can still be tuned separately.
 */
package com.zalrovia.blue_skies.registries;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class SkiesFoods
{
	/**
	 * CHERRY and BREWBERRY use identical chains, 2 and 0.1F followed by m_38766_.
	 */
	public static final FoodProperties CHERRY = new FoodProperties.Builder().m_38760_(2).m_38758_(0.1F).m_38766_().m_38767_();
	public static final FoodProperties BREWBERRY = new FoodProperties.Builder().m_38760_(2).m_38758_(0.1F).m_38766_().m_38767_();
	/**
	 * The effect supplier builds a new MobEffectInstance with duration 40 and amplifier 2 each
	 * time it is called, so no instance is shared between eaters. The 100.0F passed with it
	 * differs from CRYO_ROOT's 0.05F.
	 */
	public static final FoodProperties PINK_BREWBERRY = new FoodProperties.Builder().m_38760_(2).m_38758_(0.1F).effect(() -> new MobEffectInstance(MobEffects.f_19605_, 40, 2), 100.0F).m_38765_().m_38766_().m_38767_();
	/**
	 * Same base values as PINK_BREWBERRY, keeping both m_38765_ and m_38766_ but without any
	 * effect.
	 */
	public static final FoodProperties BLACK_BREWBERRY = new FoodProperties.Builder().m_38760_(2).m_38758_(0.1F).m_38765_().m_38766_().m_38767_();
	/**
	 * WINTER_LEAVES, FIERY_BEAN, SCALEFRUIT and PINE_FRUIT all use 4 and 0.2F with no further
	 * builder calls.
	 */
	public static final FoodProperties WINTER_LEAVES = new FoodProperties.Builder().m_38760_(4).m_38758_(0.2F).m_38767_();
	public static final FoodProperties FIERY_BEAN = new FoodProperties.Builder().m_38760_(4).m_38758_(0.2F).m_38767_();
	public static final FoodProperties SCALEFRUIT = new FoodProperties.Builder().m_38760_(4).m_38758_(0.2F).m_38767_();
	public static final FoodProperties PINE_FRUIT = new FoodProperties.Builder().m_38760_(4).m_38758_(0.2F).m_38767_();
	public static final FoodProperties SOLNUT = new FoodProperties.Builder().m_38760_(2).m_38758_(0.6F).m_38766_().m_38767_();
	/**
	 * The supplier creates an instance with duration 40 and amplifier 0, paired with the float
	 * 0.05F.
	 */
	public static final FoodProperties CRYO_ROOT = new FoodProperties.Builder().m_38760_(3).m_38758_(0.3F).effect(() -> new MobEffectInstance(MobEffects.f_19597_, 40, 0), 0.05F).m_38767_();
	public static final FoodProperties CRESCENT_FRUIT = new FoodProperties.Builder().m_38760_(5).m_38758_(0.3F).m_38767_();
	/**
	 * The three meat pairs follow one pattern, 3 and 0.3F raw against 8 and 0.8F cooked, and all
	 * six call m_38757_.
	 */
	public static final FoodProperties CARABEEF = new FoodProperties.Builder().m_38760_(3).m_38758_(0.3F).m_38757_().m_38767_();
	public static final FoodProperties COOKED_CARABEEF = new FoodProperties.Builder().m_38760_(8).m_38758_(0.8F).m_38757_().m_38767_();
	public static final FoodProperties VENISON = new FoodProperties.Builder().m_38760_(3).m_38758_(0.3F).m_38757_().m_38767_();
	public static final FoodProperties COOKED_VENISON = new FoodProperties.Builder().m_38760_(8).m_38758_(0.8F).m_38757_().m_38767_();
	public static final FoodProperties MONTIOR_TAIL = new FoodProperties.Builder().m_38760_(3).m_38758_(0.3F).m_38757_().m_38767_();
	public static final FoodProperties COOKED_MONTIOR_TAIL = new FoodProperties.Builder().m_38760_(8).m_38758_(0.8F).m_38757_().m_38767_();
	/**
	 * The fish pairs leave out m_38757_, and the cooked form of each gets higher values than its
	 * raw form.
	 */
	public static final FoodProperties GRITTLE_FLATFISH = new FoodProperties.Builder().m_38760_(4).m_38758_(0.1F).m_38767_();
	public static final FoodProperties COOKED_GRITTLE_FLATFISH = new FoodProperties.Builder().m_38760_(7).m_38758_(0.6F).m_38767_();
	public static final FoodProperties FISH = new FoodProperties.Builder().m_38760_(2).m_38758_(0.1F).m_38767_();
	public static final FoodProperties COOKED_FISH = new FoodProperties.Builder().m_38760_(5).m_38758_(0.6F).m_38767_();
}
