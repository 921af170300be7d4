// Stand-in for Minecraft's net.minecraft.client.resources.sounds.SoundInstance: a sound to play, with its name, source and volume.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public interface SoundInstance
{
	ResourceLocation m_7904_();

	SoundSource m_8070_();

	boolean m_7775_();

	float m_7769_();
}
