/*
 * Defines a shield that doubles as a melee weapon: held in the main hand it adds 5 attack damage
 * and a -2.8 attack-speed modifier. It costs one durability per hit and can take damage and
 * knockback enchantments on top of those its parent allows.
 */
package com.zalrovia.blue_skies.items.tools.weapons;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.zalrovia.blue_skies.items.tools.SkyShieldItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.KnockbackEnchantment;

public class SpikeShieldItem extends SkyShieldItem
{
	public SpikeShieldItem(Item.Properties builder)
	{
		super(builder);
	}

	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity user)
	{
		stack.m_41622_(1, user, (player) -> player.m_21166_(EquipmentSlot.MAINHAND));
		return true;
	}

	@Override
	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot equipmentSlot, ItemStack stack)
	{
		// A fresh mutable map is built on each call; other slots and the stack argument leave it
		// empty.
		Multimap<Attribute, AttributeModifier> multimap = HashMultimap.create();

		if (equipmentSlot == EquipmentSlot.MAINHAND)
		{
			multimap.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", 5.0D, AttributeModifier.Operation.ADDITION));
			multimap.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Speed modifier", -2.8F, AttributeModifier.Operation.ADDITION));
		}

		return multimap;
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment)
	{
		// Damage enchantments (those extending DamageEnchantment) and knockback are added to the
		// parent's enchanting-table rules.
		if (enchantment instanceof DamageEnchantment || enchantment instanceof KnockbackEnchantment)
			return true;
		else
			return super.canApplyAtEnchantingTable(stack, enchantment);
	}
}
