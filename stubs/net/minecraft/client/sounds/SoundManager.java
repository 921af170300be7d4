// Stand-in for Minecraft's net.minecraft.client.sounds.SoundManager: plays the sounds Forge's play event leaves, which keep playing until stopped (all as the client leaves its level), and ticks those that tick; nothing is heard.
package net.minecraft.client.sounds;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;

public class SoundManager
{
	private final Set<SoundInstance> playing = new HashSet<>();

	/**
	 * As Forge's sound engine does: the play event's listeners may swap the sound or drop it; what
	 * is left plays.
	 */
	public void m_120367_(SoundInstance sound)
	{
		PlaySoundEvent event = new PlaySoundEvent(sound);
		MinecraftForge.EVENT_BUS.post(event);
		if (event.getSound() != null)
			this.playing.add(event.getSound());
	}

	public void m_120399_(SoundInstance sound)
	{
		this.playing.remove(sound);
	}

	public boolean m_120403_(SoundInstance sound)
	{
		return this.playing.contains(sound);
	}

	/**
	 * As the game does when the client leaves its level: every sound stops.
	 */
	public void stop()
	{
		this.playing.clear();
	}

	/**
	 * As the sound engine does each client tick the game is not paused: each tickable sound playing
	 * ticks, and stops once it says it has stopped.
	 */
	public void tick(boolean paused)
	{
		if (paused)
			return;
		for (SoundInstance sound : List.copyOf(this.playing))
			if (sound instanceof TickableSoundInstance tickable)
			{
				tickable.m_7788_();
				if (tickable.m_7801_())
					this.m_120399_(sound);
			}
	}
}
