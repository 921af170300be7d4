// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingDropsEvent: posted before a dying entity drops its loot; cancelling drops nothing.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingDropsEvent extends LivingEvent
{
	public LivingDropsEvent(LivingEntity entity)
	{
		super(entity);
	}
}
