/*
 * Scales tool stats by a handle type, taken either from a stack or from a given item, and looks
 * handles up in BlueSkiesData.TOOL_HANDLE_TYPES. The stack variants read the handle name stored
 * under the "Stick" key, which setStickType writes, so they reflect whatever handle setStickType
 * last recorded.
 */
package com.zalrovia.blue_skies.items.util;

import com.zalrovia.blue_skies.data.BlueSkiesData;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;

public class ToolUtils
{
	public static float getAttackSpeed(float attackSpeed, ItemStack stack)
	{
		return attackSpeed * BlueSkiesData.TOOL_HANDLE_TYPES.getHandle(new ResourceLocation(stack.m_41784_().m_128461_("Stick"))).getAttackSpeedModifier();
	}

	public static float getAttackSpeed(float attackSpeed, Item stick)
	{
		return attackSpeed * BlueSkiesData.TOOL_HANDLE_TYPES.getHandle(stick).getAttackSpeedModifier();
	}

	public static int getMaxDurability(Tier tier, ItemStack stack)
	{
		// Rounds to the nearest integer: a base of 1561 with a 1.2 modifier gives 1873.2, which
		// becomes 1873.
		return Math.round(tier.m_6609_() * BlueSkiesData.TOOL_HANDLE_TYPES.getHandle(new ResourceLocation(stack.m_41784_().m_128461_("Stick"))).getDurabilityModifier());
	}

	public static int getMaxDurability(int baseDurability, Item stick)
	{
		return Math.round(baseDurability * BlueSkiesData.TOOL_HANDLE_TYPES.getHandle(stick).getDurabilityModifier());
	}

	public static int getHandleColor(ItemStack stack)
	{
		return BlueSkiesData.TOOL_HANDLE_TYPES.getHandle(new ResourceLocation(stack.m_41784_().m_128461_("Stick"))).getColor();
	}

	public static float getProjectileDamage(float damage, Item stick)
	{
		return damage * BlueSkiesData.TOOL_HANDLE_TYPES.getHandle(stick).getProjectileDamageModifier();
	}

	public static ItemStack setStickType(ItemStack stack, Item stick)
	{
		// Stores the handle's name rather than the item, and the stack readers parse that name
		// back as a ResourceLocation to find the same handle.
		stack.m_41784_().m_128359_("Stick", BlueSkiesData.TOOL_HANDLE_TYPES.getHandle(stick).getName());
		return stack;
	}
}
