package com.zalrovia.blue_skies;

import com.zalrovia.blue_skies.assets.BlueSkiesAssets;
import com.zalrovia.blue_skies.client.IncompatHandler;
import com.zalrovia.blue_skies.client.init.SkiesAtlases;
import com.zalrovia.blue_skies.client.init.SkiesResourcePackHandler;
import com.zalrovia.blue_skies.data.objects.SkiesBlockTags;
import com.zalrovia.blue_skies.data.objects.SkiesEntityTags;
import com.zalrovia.blue_skies.data.objects.SkiesItemTags;
import com.zalrovia.blue_skies.registries.SkiesStats;
import com.zalrovia.blue_skies.registries.SkiesTriggers;
import com.zalrovia.blue_skies.registries.SkiesWoodTypes;
import com.zalrovia.supporter.SupporterService;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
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

	/**
	 * The maker's supporter service: which players have perks, and who is a developer.
	 */
	public static final SupporterService ML_SUPPORTER = new SupporterService();

	private static final BlueSkiesScheduler SCHEDULER = new BlueSkiesScheduler();

	public BlueSkies()
	{
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		IEventBus forgeBus = MinecraftForge.EVENT_BUS;

		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, BlueSkiesConfig.CLIENT_SPEC);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BlueSkiesConfig.COMMON_SPEC);

		// Tags are made before anything can ask for them.
		SkiesBlockTags.init();
		SkiesItemTags.init();
		SkiesEntityTags.init();

		modBus.addListener(this::commonSetup);

		DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
		{
			modBus.addListener(this::clientSetup);
			modBus.addListener(SkiesResourcePackHandler::packRegistry);
			modBus.addListener(SkiesAtlases::initAtlases);
		});

		SCHEDULER.start(forgeBus);
	}

	private void commonSetup(final FMLCommonSetupEvent event)
	{
		event.enqueueWork(() ->
		{
			SkiesStats.init();
			SkiesTriggers.init();
			SkiesWoodTypes.init();
		});
	}

	private void clientSetup(final FMLClientSetupEvent event)
	{
		IncompatHandler.initStartup();
		BlueSkiesAssets.init();
		event.enqueueWork(SkiesAtlases::initWoodTypes);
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
