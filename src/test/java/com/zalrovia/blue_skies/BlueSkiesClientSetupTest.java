/*
 * Loads the mod once for the class, then checks that opening a title screen ends with a
 * replacement title screen, and that a GuiComponent texture and the first panorama image both
 * point at the mod's own namespace.
 */
package com.zalrovia.blue_skies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlueSkiesClientSetupTest
{
	@BeforeAll
	static void load()
	{
		TestGame.load();
	}

	/**
	 * Once the client has started, the title screen is swapped for one showing one of the mod's
	 * panoramas.
	 */
	@Test
	void theTitleScreenShowsAPanorama()
	{
		TitleScreen title = new TitleScreen();
		// Setting the screen goes through the mod, so the current screen afterwards is a different
		// title screen object than the one passed in.
		Minecraft.m_91087_().m_91152_(title);
		assertInstanceOf(TitleScreen.class, Minecraft.m_91087_().f_91080_);
		assertNotSame(title, Minecraft.m_91087_().f_91080_);
		assertEquals(BlueSkies.MODID, GuiComponent.f_93096_.m_135827_());
		ResourceLocation[] panorama = HostTables.read(TitleScreen.f_96716_, "images");
		assertEquals(BlueSkies.MODID, panorama[0].m_135827_());
	}
}
