package com.zalrovia.blue_skies.client.audio.ambient;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

/**
 * A class representing background music that fades in and out.
 * 
 * @see TickableMusicSound
 */
public class FadingMusicSound extends TickableMusicSound
{
	/**
	 * Counts how many ticks this sound has been played.
	 */
	public int ticksPlayed;

	/**
	 * If this is set to false, it will fade out the sound. Otherwise, it will act as the sound is in use.
	 */
	public boolean shouldNotFade = true;

	public FadingMusicSound(SoundEvent soundIn, SoundSource categoryIn, boolean repeat)
	{
		super(soundIn, categoryIn, repeat);
		// Starts low; each m_7788_ call then recomputes f_119573_ from ticksPlayed.
		this.f_119573_ = 0.05F;
	}

	/**
	 * Fades the volume in or out depending on {@link #shouldNotFade}, and stops the sound once it has fully faded out.
	 */
	@Override
	public void m_7788_()
	{
		if (this.ticksPlayed >= 0)
		{
			if (this.shouldNotFade)
			{
				this.ticksPlayed++;
			}
			else
			{
				// Fading out is twice as fast as fading in: from the cap of 40, f_119573_ reaches
				// 0 after 20 calls, against 40 calls to rise.
				this.ticksPlayed -= 2;
			}

			this.ticksPlayed = Math.min(this.ticksPlayed, 40);
			this.f_119573_ = Math.max(0.0F, Math.min(this.ticksPlayed / 40F, 1));
		}
		else
		{
			// Reached only after shouldNotFade was false long enough for ticksPlayed to drop below
			// zero.
			this.m_119609_();
		}
	}

	@Override
	public boolean m_7801_()
	{
		return super.m_7801_();
	}

	public void setVolume(float vol)
	{
		this.f_119573_ = vol;
	}
}
