/*
 * Forge event handlers that drive one shared SkiesMusicTicker each client tick and mute other
 * music in the two sky dimensions, both using the Minecraft instance captured when the class
 * loads.
 */
package com.zalrovia.blue_skies.client.audio;

import com.zalrovia.blue_skies.registries.SkiesDimensions;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**<p>Contains the logic for when certain sounds should be able to play in certain dimensions, and ticks the {@link SkiesMusicTicker}.*/
public class SkiesMusicHandler
{
	private static Minecraft mc = Minecraft.m_91087_();
	private static SkiesMusicTicker musicTicker = new SkiesMusicTicker(mc);

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) throws Exception
	{
		TickEvent.Phase phase = event.phase;
		TickEvent.Type type = event.type;

		// Only the END phase of client ticks advances the ticker, and never while mc.m_91104_()
		// returns true.
		if (phase == TickEvent.Phase.END && type.equals(TickEvent.Type.CLIENT))
		{
			if (!(mc.m_91104_()))
			{
				musicTicker.m_7673_();
			}
		}
	}

	@SubscribeEvent
	public static void onMusicControl(PlaySoundEvent event)
	{

		SoundInstance sound = event.getSound();
		if (sound == null)
		{
			return;
		}

		SoundSource category = sound.m_8070_();

		if ((category == SoundSource.MUSIC) && (mc.f_91074_ != null))
		{

			// In the Everbright or Everdawn, any music sound whose m_7904_() string lacks
			// blue_skies has the event's sound replaced with null, so it does not play and only
			// this mod's tracks are heard.
			if (((mc.f_91074_.f_19853_.m_46472_() == SkiesDimensions.everbrightKey() || mc.f_91074_.f_19853_.m_46472_() == SkiesDimensions.everdawnKey())) && !sound.m_7904_().toString().contains("blue_skies"))
			{
				if (musicTicker.playingMusic() || !musicTicker.playingMusic()) event.setSound(null);

			}

		}

	}
}
