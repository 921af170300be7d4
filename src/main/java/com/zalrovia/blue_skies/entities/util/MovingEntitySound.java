/*
 * Client-only sound that follows a LivingEntity: each m_7788_ call copies the entity's m_20182_
 * coordinates into the sound's position fields and reapplies movingVolume, until m_7801_ reports
 * true. After that it calls m_119609_ instead. m_7801_ turns true after forceStop, when the
 * entity's m_21223_() is at or below zero or m_6084_() is false, or when the superclass check
 * does. Subclasses reuse entity and movingVolume and replace both methods to fade the volume in
 * and out.
 */
package com.zalrovia.blue_skies.entities.util;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MovingEntitySound extends AbstractTickableSoundInstance
{
	/**
	 * Entity the sound follows; subclasses read its position directly.
	 */
	protected LivingEntity entity;
	/**
	 * Volume reapplied on every tick; each constructor overwrites the 2.0 default, and the
	 * two-argument form passes 2.0 again.
	 */
	protected float movingVolume = 2.0F;
	/**
	 * Returned unchanged by m_7775_.
	 */
	private boolean canRepeat = true;

	/**
	 * Once forceStop sets this, nothing in this class clears it.
	 */
	private boolean forceStopped = false;

	public MovingEntitySound(LivingEntity living, SoundEvent sound, float volume, float pitch, boolean canRepeat)
	{
		// The category is fixed at HOSTILE for every sound built from this class.
		super(sound, SoundSource.HOSTILE);

		this.entity = living;
		this.movingVolume = volume;
		// The pitch argument is stored in f_119574_.
		this.f_119574_ = pitch;
		this.canRepeat = canRepeat;
	}

	public MovingEntitySound(LivingEntity living, SoundEvent sound, float volume, float pitch)
	{
		this(living, sound, volume, pitch, true);
	}

	public MovingEntitySound(LivingEntity living, SoundEvent sound, float volume)
	{
		this(living, sound, volume, 1.0F);
	}

	public MovingEntitySound(LivingEntity living, SoundEvent sound)
	{
		this(living, sound, 2.0F);
	}

	@Override
	public boolean m_7801_()
	{
		if (this.forceStopped)
			return true;

		return this.entity.m_21223_() <= 0.0F || !this.entity.m_6084_() || super.m_7801_();
	}

	@Override
	public boolean m_7775_()
	{
		return this.canRepeat;
	}

	@Override
	public void m_7788_()
	{
		if (!this.m_7801_())
		{
			// The position fields are rewritten on every tick, so the sound tracks the entity as
			// it moves.
			this.f_119575_ = (float) this.entity.m_20182_().m_7096_();
			this.f_119576_ = (float) this.entity.m_20182_().m_7098_();
			this.f_119577_ = (float) this.entity.m_20182_().m_7094_();
			this.f_119573_ = this.movingVolume;
		}
		else
		{
			this.m_119609_();
		}
	}

	public void forceStop()
	{
		this.forceStopped = true;
	}

}
