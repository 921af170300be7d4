// Stand-in for Minecraft's net.minecraft.world.entity.monster.Witch: the witch.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

public class Witch extends Raider implements RangedAttackMob
{
	public Witch(EntityType<? extends Witch> type, Level level)
	{
		super(type, level);
	}

	@Override
	public void m_7895_(int wave, boolean unused)
	{
	}

	/**
	 * Empty here; the game's witch throws a splash potion at its target.
	 */
	@Override
	public void m_6504_(LivingEntity target, float distanceFactor)
	{
	}
}
