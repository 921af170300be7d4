package com.zalrovia.blue_skies;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.loading.FMLLauncher;

/**
 * Loads the mod once per test run, as the host does at start-up, and starts one world where a test
 * needs levels. Both stay up for the whole run, so tests must not rely on a fresh state.
 */
public final class TestGame
{
	private static boolean loaded;
	private static MinecraftServer server;

	private TestGame()
	{
	}

	public static synchronized void load()
	{
		if (!loaded)
		{
			try
			{
				FMLLauncher.load();
			}
			catch (Exception e)
			{
				throw new IllegalStateException("The mod failed to load", e);
			}
			loaded = true;
		}
	}

	public static synchronized MinecraftServer server()
	{
		load();
		if (server == null)
			server = FMLLauncher.startServer(0L);
		return server;
	}
}
