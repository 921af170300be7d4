// Stand-in for Forge's net.minecraftforge.client.event.sound.PlaySoundEvent: posted before a sound plays; setting null stops it.
package net.minecraftforge.client.event.sound;

import javax.annotation.Nullable;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraftforge.eventbus.api.Event;

public class PlaySoundEvent extends Event
{
	@Nullable
	private SoundInstance sound;

	public PlaySoundEvent(@Nullable SoundInstance sound)
	{
		this.sound = sound;
	}

	@Nullable
	public SoundInstance getSound()
	{
		return this.sound;
	}

	public void setSound(@Nullable SoundInstance sound)
	{
		this.sound = sound;
	}
}
