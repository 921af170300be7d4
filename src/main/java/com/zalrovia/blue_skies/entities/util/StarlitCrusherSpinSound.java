/*
 * Spin sound for a StarlitCrusherEntity whose volume follows the crusher's isSpinning state.
 * ticksPlayed starts at 2, rises by one each tick while spinning and falls by one otherwise, and
 * is capped at 10. While the volume is below movingVolume it is set to ticksPlayed / 10, clamped
 * to 0..movingVolume, and a volume of zero ends the sound.
 */
package com.zalrovia.blue_skies.entities.util;

import com.zalrovia.blue_skies.entities.hostile.boss.StarlitCrusherEntity;

import net.minecraft.sounds.SoundEvent;

public class StarlitCrusherSpinSound extends MovingEntitySound
{
	private final StarlitCrusherEntity crusher;
	private int ticksPlayed;

	public StarlitCrusherSpinSound(StarlitCrusherEntity living, SoundEvent sound, float volume)
	{
		super(living, sound, volume);
		this.crusher = living;
		this.ticksPlayed = 2;
	}

	@Override
	public boolean m_7801_()
	{
		// Zero volume ends the sound, so a fade-out stops it: from the start value of 2, two ticks
		// without spinning give 0.1 and then 0.0.
		return this.f_119573_ == 0.0F || super.m_7801_();
	}

	@Override
	public void m_7788_()
	{
		if (!this.m_7801_())
		{
			this.f_119575_ = this.entity.m_20185_();
			this.f_119576_ = this.entity.m_20186_();
			this.f_119577_ = this.entity.m_20189_();

			// Pitch is reset to 1.0 on every tick.
			this.f_119574_ = 1.0F;

			if (this.crusher.isSpinning())
				this.ticksPlayed++;
			else
				this.ticksPlayed--;

			// With this cap, eight spinning ticks from the start value of 2 reach the full ratio
			// of 1.0.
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
