// Stand-in for Minecraft's net.minecraft.world.entity.animal.Parrot: the parrot.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

/**
 * Extends TamableAnimal directly here; Minecraft's goes through ShoulderRidingEntity.
 */
public class Parrot extends TamableAnimal implements FlyingAnimal
{
	public Parrot(EntityType<? extends Parrot> type, Level level)
	{
		super(type, level);
	}

	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob mate)
	{
		return null;
	}

	@Override
	public boolean m_142592_()
	{
		return !this.f_19861_;
	}
}
