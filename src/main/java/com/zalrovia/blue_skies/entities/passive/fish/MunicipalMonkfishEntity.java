/*
 * Declares a schooling fish that takes its behaviour from SkySchoolingFishEntity and supplies only
 * its own ventium bucket item and four fixed vanilla sound events.
 */
package com.zalrovia.blue_skies.entities.passive.fish;

import com.zalrovia.blue_skies.entities.util.base.SkySchoolingFishEntity;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MunicipalMonkfishEntity extends SkySchoolingFishEntity
{

	public MunicipalMonkfishEntity(EntityType<? extends MunicipalMonkfishEntity> typeIn, Level worldIn)
	{
		super(typeIn, worldIn);
	}

	@Override
	public ItemStack getVentiumBucket()
	{
		// Builds a new stack on each call, so changes to one returned bucket never carry over to
		// the next.
		return new ItemStack(SkiesItems.ventium_municipal_monkfish_bucket);
	}

	@Override
	protected SoundEvent m_7515_()
	{
		// Each sound override returns a fixed SoundEvents constant, whatever the state or damage
		// source.
		return SoundEvents.f_11758_;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SoundEvents.f_11759_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return SoundEvents.f_11761_;
	}

	@Override
	protected SoundEvent m_5699_()
	{
		return SoundEvents.f_11760_;
	}
}
