// Stand-in for Minecraft's net.minecraft.advancements.critereon.EnchantmentPredicate: an enchantment and a level range.
package net.minecraft.advancements.critereon;

import javax.annotation.Nullable;

import net.minecraft.world.item.enchantment.Enchantment;

public class EnchantmentPredicate
{
	@Nullable
	final Enchantment enchantment;
	final MinMaxBounds.Ints level;

	public EnchantmentPredicate(@Nullable Enchantment enchantment, MinMaxBounds.Ints level)
	{
		this.enchantment = enchantment;
		this.level = level;
	}
}
