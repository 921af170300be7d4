package com.zalrovia.blue_skies.client.audio.ambient;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

/**
 * A class representing an optionally repeating music sound that can modify its fields during the {@link #m_7788_()} method.
 * 
 * @see FadingMusicSound
 */
public class TickableMusicSound extends AbstractTickableSoundInstance
{
	public TickableMusicSound(SoundEvent soundIn, SoundSource categoryIn, boolean repeat)
	{
		super(soundIn, categoryIn);
		this.f_119578_ = repeat;

		// Only repeating sounds set f_119579_ to 0; non-repeating ones keep the parent's value.
		if (repeat)
			this.f_119579_ = 0;
	}

	/**
	 * Deliberately empty; subclasses such as FadingMusicSound add per-call behaviour.
	 */
	public void m_7788_()
	{

	}
}
