// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentHelper: enchantment look-ups on stacks; stacks carry none here.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper
{
	public static int m_44843_(Enchantment enchantment, ItemStack stack)
	{
		return 0;
	}

	public static Map<Enchantment, Integer> m_44831_(ItemStack stack)
	{
		return new LinkedHashMap<>();
	}

	public static ItemStack m_44877_(Random random, ItemStack stack, int level, boolean allowTreasure)
	{
		return stack;
	}

	public static boolean m_44924_(ItemStack stack)
	{
		return false;
	}

	public static int m_44928_(ItemStack stack)
	{
		return 0;
	}

	public static float m_44833_(ItemStack stack, MobType mobType)
	{
		return 0.0F;
	}

	public static void m_44823_(LivingEntity target, Entity attacker)
	{
	}

	public static void m_44896_(LivingEntity attacker, Entity target)
	{
	}
}
