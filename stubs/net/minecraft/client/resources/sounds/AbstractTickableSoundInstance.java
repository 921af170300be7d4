// Stand-in for Minecraft's net.minecraft.client.resources.sounds.AbstractTickableSoundInstance: a tickable sound that keeps whether it was stopped.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public abstract class AbstractTickableSoundInstance extends AbstractSoundInstance implements TickableSoundInstance
{
	private boolean stopped;

	protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source)
	{
		super(sound, source);
	}

	@Override
	public boolean m_7801_()
	{
		return this.stopped;
	}

	protected final void m_119609_()
	{
		this.stopped = true;
		this.f_119578_ = false;
	}
}
