// Stand-in for Minecraft's net.minecraft.world.item.enchantment.DamageEnchantment: sharpness, smite and bane of arthropods, with the game's damage bonus and bane's slowness.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;

public class DamageEnchantment extends Enchantment
{
	/**
	 * 0 for sharpness, 1 for smite, 2 for bane of arthropods.
	 */
	private final int type;

	public DamageEnchantment(int type)
	{
		this.type = type;
	}

	@Override
	public float getDamageBonus(int level, MobType mobType)
	{
		if (this.type == 0)
			return 1.0F + Math.max(0, level - 1) * 0.5F;
		return this.type == 1 && mobType == MobType.f_21641_ || this.type == 2 && mobType == MobType.f_21642_ ? level * 2.5F : 0.0F;
	}

	@Override
	public void doPostAttack(LivingEntity attacker, Entity target, int level)
	{
		if (this.type == 2 && level > 0 && target instanceof LivingEntity living && living.m_6336_() == MobType.f_21642_)
			living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20 + attacker.m_21187_().nextInt(10 * level), 3));
	}

	@Override
	public int getMaxLevel()
	{
		return 5;
	}
}
