// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingDamageEvent: posted before damage is taken; listeners may change the amount or cancel.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingDamageEvent extends LivingEvent
{
	private final DamageSource source;
	private float amount;

	public LivingDamageEvent(LivingEntity entity, DamageSource source, float amount)
	{
		super(entity);
		this.source = source;
		this.amount = amount;
	}

	public DamageSource getSource()
	{
		return this.source;
	}

	public float getAmount()
	{
		return this.amount;
	}

	public void setAmount(float amount)
	{
		this.amount = amount;
	}
}
