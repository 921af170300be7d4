// Stand-in for Minecraft's net.minecraft.client.resources.sounds.SimpleSoundInstance: a one-shot sound with its volume and pitch.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class SimpleSoundInstance extends AbstractSoundInstance
{
	public SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, boolean looping, int delay, boolean relative)
	{
		super(sound, source);
		this.f_119573_ = volume;
		this.f_119574_ = pitch;
		this.f_119578_ = looping;
		this.f_119579_ = delay;
		this.f_119582_ = relative;
	}

	public static SimpleSoundInstance m_119752_(SoundEvent sound, float pitch)
	{
		return m_119755_(sound, pitch, 0.25F);
	}

	/**
	 * Uses the ambient source; Minecraft plays interface sounds on the master source.
	 */
	public static SimpleSoundInstance m_119755_(SoundEvent sound, float pitch, float volume)
	{
		return new SimpleSoundInstance(sound, SoundSource.AMBIENT, volume, pitch, false, 0, true);
	}

	public static SimpleSoundInstance m_119745_(SoundEvent sound)
	{
		return new SimpleSoundInstance(sound, SoundSource.MUSIC, 1.0F, 1.0F, false, 0, true);
	}

	public static SimpleSoundInstance m_119766_(SoundEvent sound, float pitch, float volume)
	{
		return new SimpleSoundInstance(sound, SoundSource.AMBIENT, volume, pitch, false, 0, true);
	}
}
