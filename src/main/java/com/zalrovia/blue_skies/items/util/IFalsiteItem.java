/*
 * Lets an item soak up durability damage into a separate Falsite use count, stored on the stack
 * under FALSITE_KEY, and shows the durability bar from that count while it is positive.
 * applyFalsite seeds the count from getMaxFalsiteUses. damageItem sends damage through
 * damageItemFalsite only when the stack's tier or armor material reports Falsite compatibility,
 * and whatever comes back is the damage left for normal durability. The bar helpers return their
 * vanilla argument unchanged once no uses remain.
 */
package com.zalrovia.blue_skies.items.util;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraftforge.common.extensions.IForgeItem;

public interface IFalsiteItem extends IForgeItem
{
	String FALSITE_KEY = "Falsite";

	default <T extends LivingEntity> int damageItemFalsite(ItemStack stack, int amount, T entity, Consumer<T> onBroken)
	{
		// Example: 5 uses and 8 damage gives -3, which is stored as 0; onBroken fires and the 3
		// overflow points are returned. 10 uses and 3 damage stores 7 and returns 0. With no uses,
		// the full amount passes through.
		int falsiteUses = getFalsiteUses(stack);
		if (falsiteUses > 0)
		{
			falsiteUses -= amount;
			setFalsiteUses(stack, falsiteUses);
			if (falsiteUses <= 0)
			{
				onBroken.accept(entity);
				return Math.abs(falsiteUses);
			}
			return 0;
		}
		else
		{
			return amount;
		}
	}

	static ItemStack applyFalsite(ItemStack stack)
	{
		stack.m_41784_().m_128405_(FALSITE_KEY, getMaxFalsiteUses(stack));
		return stack;
	}

	static int getMaxFalsiteUses(ItemStack stack)
	{
		// This is one fifth of m_41776_, rounded down, with a floor of 30. For example, 1561 gives
		// 312 and 100 gives 30.
		return Math.max(Math.floorDiv(stack.m_41776_(), 5), 30);
	}

	static void setFalsiteUses(ItemStack stack, int value)
	{
		// Negative counts are clamped to 0, so hasUses turns false as soon as the uses run out.
		stack.m_41784_().m_128405_(FALSITE_KEY, Math.max(value, 0));
	}

	static int getFalsiteUses(ItemStack stack)
	{
		CompoundTag tag = stack.m_41783_();
		// A stack whose tag is null counts as having zero uses.
		if (tag != null)
		{
			return tag.m_128451_(FALSITE_KEY);
		}
		return 0;
	}

	static boolean hasUses(ItemStack stack)
	{
		return getFalsiteUses(stack) > 0;
	}

	/**
	 * Checks if the stack is compatible with Falsite's damaging behavior.
	 *
	 * @param stack The ItemStack
	 * @return Whether it should be prevented from being damaged by everything
	 *         and have uses deducted instead.
	 */
	default boolean isFalsiteCompatible(ItemStack stack)
	{
		// Only TieredItems with a SkiesItemTier and ArmorItems with a SkiesArmorMaterial can
		// qualify; every other item returns false and takes normal damage.
		if (stack.m_41720_() instanceof TieredItem)
		{
			Tier tier = ((TieredItem) stack.m_41720_()).m_43314_();
			if (tier instanceof SkiesItemTier)
				return ((SkiesItemTier) tier).isCompatWithFalsite();
			return false;
		}
		else if (stack.m_41720_() instanceof ArmorItem)
		{
			ArmorMaterial material = ((ArmorItem) stack.m_41720_()).m_40401_();
			if (material instanceof SkiesArmorMaterial)
				return ((SkiesArmorMaterial) material).isCompatWithFalsite();
			return false;
		}
		return false;
	}

	@Override
	default <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken)
	{
		return isFalsiteCompatible(stack) ? damageItemFalsite(stack, amount, entity, onBroken) : amount;
	}

	default int falsiteBarColor(ItemStack stack, int vanillaColor)
	{
		return hasUses(stack) ? Mth.m_14169_(0.5F, 1.0F, 1.0F) : vanillaColor;
	}

	default boolean falsiteBarVisible(ItemStack stack, boolean vanillaCondition)
	{
		return hasUses(stack) || vanillaCondition;
	}

	default int falsiteBarWidth(ItemStack stack, int vanillaWidth)
	{
		if (hasUses(stack))
		{
			float falsiteWidth = 1.0F - (getMaxFalsiteUses(stack) - getFalsiteUses(stack) * 13.0F) / getMaxFalsiteUses(stack);
			return Math.round(falsiteWidth);
		}
		return vanillaWidth;
	}
}
