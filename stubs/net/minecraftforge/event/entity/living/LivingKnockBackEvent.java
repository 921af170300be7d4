// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingKnockBackEvent: posted before a living entity is knocked back; cancelling stops it.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingKnockBackEvent extends LivingEvent
{
	public LivingKnockBackEvent(LivingEntity entity)
	{
		super(entity);
	}
}
