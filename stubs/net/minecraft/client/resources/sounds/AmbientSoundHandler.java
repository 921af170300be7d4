// Stand-in for Minecraft's net.minecraft.client.resources.sounds.AmbientSoundHandler: ticks a player's ambient sounds.
package net.minecraft.client.resources.sounds;

public interface AmbientSoundHandler
{
	void m_7551_();
}
