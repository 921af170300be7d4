// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent: posted when a mob picks the entity it attacks.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingSetAttackTargetEvent extends LivingEvent
{
	private final LivingEntity target;

	public LivingSetAttackTargetEvent(LivingEntity entity, LivingEntity target)
	{
		super(entity);
		this.target = target;
	}

	public LivingEntity getTarget()
	{
		return this.target;
	}
}
