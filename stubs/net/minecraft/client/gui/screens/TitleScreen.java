// Stand-in for Minecraft's net.minecraft.client.gui.screens.TitleScreen: the title screen, with its panorama cube map and overlay.
package net.minecraft.client.gui.screens;

import net.minecraft.client.renderer.CubeMap;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;

public class TitleScreen extends Screen
{
	public static CubeMap f_96716_ = new CubeMap(new ResourceLocation("textures/gui/title/background/panorama"));
	public static ResourceLocation f_96718_ = new ResourceLocation("textures/gui/title/background/panorama_overlay.png");

	public TitleScreen()
	{
		super(new TranslatableComponent("narrator.screen.title"));
	}
}
