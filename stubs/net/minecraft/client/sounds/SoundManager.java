// Stand-in for Minecraft's net.minecraft.client.sounds.SoundManager: plays sounds, which does nothing here; no sound is ever active.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager
{
	public void m_120367_(SoundInstance sound)
	{
	}

	public void m_120399_(SoundInstance sound)
	{
	}

	public boolean m_120403_(SoundInstance sound)
	{
		return false;
	}
}
