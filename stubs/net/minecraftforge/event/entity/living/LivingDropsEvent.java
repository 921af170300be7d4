// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingDropsEvent: posted with what a dying entity is to drop; cancelling drops nothing.
package net.minecraftforge.event.entity.living;

import java.util.Collection;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingDropsEvent extends LivingEvent
{
	private final Collection<ItemEntity> drops;

	public LivingDropsEvent(LivingEntity entity, Collection<ItemEntity> drops)
	{
		super(entity);
		this.drops = drops;
	}

	public Collection<ItemEntity> getDrops()
	{
		return this.drops;
	}
}
