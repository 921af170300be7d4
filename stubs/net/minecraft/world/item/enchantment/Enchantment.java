// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment: an enchantment kind and its highest level, with its damage bonus and after-attack effect (none unless a kind has one).
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Enchantment extends ForgeRegistryEntry<Enchantment>
{
	public int getMaxLevel()
	{
		return 1;
	}

	public float getDamageBonus(int level, MobType mobType)
	{
		return 0.0F;
	}

	public void doPostAttack(LivingEntity attacker, Entity target, int level)
	{
	}
}
