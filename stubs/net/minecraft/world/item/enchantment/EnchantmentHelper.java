// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentHelper: enchantment look-ups on stacks, read from the stack's Enchantments list of id and level.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper
{
	public static int m_44843_(Enchantment enchantment, ItemStack stack)
	{
		return m_44831_(stack).getOrDefault(enchantment, 0);
	}

	public static Map<Enchantment, Integer> m_44831_(ItemStack stack)
	{
		Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
		// Only the Enchantments list is read, so an enchanted book's stored enchantments count for
		// nothing here, unlike Minecraft, which reads them for books.
		ListTag list = stack.m_41783_() == null ? new ListTag() : stack.m_41783_().m_128437_("Enchantments", 10);
		for (int i = 0; i < list.size(); i++)
		{
			Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(list.m_128728_(i).m_128461_("id")));
			if (enchantment != null)
				enchantments.put(enchantment, list.m_128728_(i).m_128451_("lvl"));
		}
		return enchantments;
	}

	/**
	 * Enchanting at a level, plainly: one enchantment drawn from the game's (the curse only where
	 * treasure is allowed), at a share of its highest level as the level is of the table's 30.
	 */
	public static ItemStack m_44877_(Random random, ItemStack stack, int level, boolean allowTreasure)
	{
		List<Enchantment> enchantments = ForgeRegistries.ENCHANTMENTS.getValues().stream().filter(enchantment -> allowTreasure || enchantment != Enchantments.VANISHING_CURSE).toList();
		Enchantment enchantment = enchantments.get(random.nextInt(enchantments.size()));
		stack.m_41663_(enchantment, Mth.m_14045_(level * enchantment.getMaxLevel() / 30, 1, enchantment.getMaxLevel()));
		return stack;
	}

	public static boolean m_44924_(ItemStack stack)
	{
		return m_44843_(Enchantments.VANISHING_CURSE, stack) > 0;
	}

	public static int m_44928_(ItemStack stack)
	{
		return m_44843_(Enchantments.LOYALTY, stack);
	}

	public static float m_44833_(ItemStack stack, MobType mobType)
	{
		float bonus = 0.0F;
		for (Map.Entry<Enchantment, Integer> entry : m_44831_(stack).entrySet())
			bonus += entry.getKey().getDamageBonus(entry.getValue(), mobType);
		return bonus;
	}

	/**
	 * As the game does after a hurt: the target's enchantments act on the attacker. None of the
	 * enchantments here has such an effect.
	 */
	public static void m_44823_(LivingEntity target, Entity attacker)
	{
	}

	/**
	 * As the game does after an attack: each enchantment on the attacker's equipment acts on the
	 * target.
	 */
	public static void m_44896_(LivingEntity attacker, Entity target)
	{
		for (EquipmentSlot slot : EquipmentSlot.values())
			m_44831_(attacker.m_6844_(slot)).forEach((enchantment, level) -> enchantment.doPostAttack(attacker, target, level));
	}
}
