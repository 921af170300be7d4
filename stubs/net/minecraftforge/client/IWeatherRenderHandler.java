// Stand-in for Forge's net.minecraftforge.client.IWeatherRenderHandler: draws a dimension's rain and snow in place of the vanilla weather.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LightTexture;

@FunctionalInterface
public interface IWeatherRenderHandler
{
	void render(int ticks, float partialTicks, ClientLevel level, Minecraft mc, LightTexture lightTexture, double camX, double camY, double camZ);
}
