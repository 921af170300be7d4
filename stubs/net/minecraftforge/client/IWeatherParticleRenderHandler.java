// Stand-in for Forge's net.minecraftforge.client.IWeatherParticleRenderHandler: makes a dimension's weather particles in place of the vanilla ones.
package net.minecraftforge.client;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

@FunctionalInterface
public interface IWeatherParticleRenderHandler
{
	void render(int ticks, ClientLevel level, Minecraft mc, Camera camera);
}
