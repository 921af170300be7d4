// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingEvent: the base of the events about one living entity, and its tick event.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Cancelable;

public class LivingEvent extends EntityEvent
{
	private final LivingEntity entityLiving;

	public LivingEvent(LivingEntity entity)
	{
		super(entity);
		this.entityLiving = entity;
	}

	public LivingEntity getEntityLiving()
	{
		return this.entityLiving;
	}

	@Cancelable
	public static class LivingUpdateEvent extends LivingEvent
	{
		public LivingUpdateEvent(LivingEntity entity)
		{
			super(entity);
		}
	}
}
