package com.zalrovia.blue_skies.items.util;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class PreparedFood
{

	private final List<ItemStack> ingredients;
	private final List<MobEffectInstance> effects;
	private final int totalHunger;
	private int uses = 0;
	private final int maxUses;
	private final float saturation;

	public PreparedFood(List<ItemStack> ingredients, List<MobEffectInstance> effects, int totalHunger, int uses, int maxUses, float saturation)
	{
		// The lists are kept as given, not copied, so later changes by the caller show through the
		// getters.
		this.ingredients = ingredients;
		this.effects = effects;
		this.totalHunger = totalHunger;
		this.uses = uses;
		this.maxUses = maxUses;
		this.saturation = saturation;
	}

	public List<ItemStack> getIngredients()
	{
		return this.ingredients;
	}

	public List<MobEffectInstance> getEffects()
	{
		return this.effects;
	}

	public int getUses()
	{
		return this.uses;
	}

	/**
	 * Subtracts one use from this pot of food.
	 */
	public void use()
	{
		this.uses--;
	}

	/**
	 * @return Total number of servings this food can contain.
	 */
	public int getMaxUses()
	{
		return this.maxUses;
	}

	/**
	 * @return Total sum of hunger points given by this pot of food, equally
	 *         dispersed among its uses.
	 */
	public int getTotalHunger()
	{
		return this.totalHunger;
	}

	/**
	 * @return the amount of hunger points to grant per each use of the food.
	 */
	public int getHungerPerBite()
	{
		// Rounds up and never goes below 1. Example: 10 hunger over 3 uses gives ceil(3.33) = 4. A
		// total of 0 still gives 1.
		return Math.max(1, (int) Math.ceil((float) this.getTotalHunger() / this.getMaxUses()));
	}

	public float getSaturation()
	{
		return this.saturation;
	}

}
