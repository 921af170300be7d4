package com.zalrovia.blue_skies;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * The mod's start class. The host constructs it once, and its constructor joins each part of the
 * mod to the mod bus or the Forge bus.
 */
@Mod(BlueSkies.MODID)
public class BlueSkies
{
	public static final String MODID = "blue_skies";

	public static final Logger LOGGER = LogManager.getLogger("Blue Skies");

	/**
	 * True when the game runs from the development environment rather than a release install.
	 */
	public static final boolean IDE = !FMLEnvironment.production;

	/**
	 * Set by {@link BlueSkiesScheduler} from the date, so seasonal content can turn itself on.
	 */
	public static boolean isHalloween, isChristmas;

	private static final BlueSkiesScheduler SCHEDULER = new BlueSkiesScheduler();

	public BlueSkies()
	{
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		IEventBus forgeBus = MinecraftForge.EVENT_BUS;

		SCHEDULER.start(forgeBus);
	}

	public static ResourceLocation locate(String name)
	{
		return new ResourceLocation(MODID, name);
	}

	public static String find(String name)
	{
		return MODID + ":" + name;
	}

	public static Logger makeLogger(Class<?> clazz)
	{
		return LogManager.getLogger("Blue Skies/" + clazz.getSimpleName());
	}

	/**
	 * Builds made from the development environment carry the in-development warnings and tools.
	 */
	public static boolean isIndevBuild()
	{
		return IDE;
	}
}
