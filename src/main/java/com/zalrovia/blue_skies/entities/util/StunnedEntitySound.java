/*
 * Sound tied to an IStunnableMob's stunned state. It uses the same ramp as the crusher spin sound:
 * ticksPlayed starts at 2, moves up or down by one per tick and is capped at 10, and the volume is
 * ticksPlayed / 10 while below movingVolume. An entity without the interface makes m_7801_ return
 * true at once.
 */
package com.zalrovia.blue_skies.entities.util;

import com.zalrovia.blue_skies.entities.util.interfaces.IStunnableMob;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;

public class StunnedEntitySound extends MovingEntitySound
{
	private int ticksPlayed;

	public StunnedEntitySound(LivingEntity living, SoundEvent sound, float volume)
	{
		super(living, sound, volume);
		this.ticksPlayed = 2;
	}

	@Override
	public boolean m_7801_()
	{
		// Without the interface there is no stunned state to follow, so the sound counts as
		// finished.
		if (!(this.entity instanceof IStunnableMob))
			return true;

		return this.f_119573_ == 0.0F || super.m_7801_();
	}

	@Override
	public void m_7788_()
	{
		// For such an entity the tick does nothing at all, since m_7801_ already reports true.
		if (!(this.entity instanceof IStunnableMob))
			return;

		if (!this.m_7801_())
		{
			this.f_119575_ = this.entity.m_20185_();
			this.f_119576_ = this.entity.m_20186_();
			this.f_119577_ = this.entity.m_20189_();

			this.f_119574_ = 1.0F;

			// Example: three stunned ticks from the start of 2 give 3, 4 and 5, so a volume of
			// 0.3, 0.4 and 0.5 when movingVolume is at least that high.
			if (((IStunnableMob) this.entity).isStunned())
				this.ticksPlayed++;
			else
				this.ticksPlayed--;

			this.ticksPlayed = Math.min(this.ticksPlayed, 10);

			if (this.f_119573_ < this.movingVolume)
				this.f_119573_ = Math.max(0.0F, Math.min((float) this.ticksPlayed / 10.0F, this.movingVolume));
		}
		else
		{
			this.m_119609_();
		}
	}
}
