/*
 * Starts the mod and wires it into the loader. The constructor registers the configs, builds the
 * tag and biome-maker tables, and subscribes handler classes and method references to two buses.
 * The mod bus carries this mod's setup and registry events, and the Forge bus carries game events.
 * Client-only wiring sits behind a dist check, so a dedicated server never touches it. The setup
 * listeners then run in two phases: some work happens straight away, and the rest is queued onto
 * the main thread. A few static helpers build ids and loggers under the mod's namespace.
 */
package com.zalrovia.blue_skies;

import com.zalrovia.blue_skies.assets.BlueSkiesAssets;
import com.zalrovia.blue_skies.block_entity.SkyChestBlockEntity;
import com.zalrovia.blue_skies.blocks.util.Composting;
import com.zalrovia.blue_skies.blocks.util.DispenserBehaviors;
import com.zalrovia.blue_skies.blocks.util.Flammability;
import com.zalrovia.blue_skies.blocks.util.ToolCompat;
import com.zalrovia.blue_skies.client.IncompatHandler;
import com.zalrovia.blue_skies.client.audio.SkiesMusicHandler;
import com.zalrovia.blue_skies.client.events.SkiesClientEvents;
import com.zalrovia.blue_skies.client.gui.screen.AlchemyTableScreen;
import com.zalrovia.blue_skies.client.gui.screen.ArcsScreen;
import com.zalrovia.blue_skies.client.gui.screen.BagOfSpoilsScreen;
import com.zalrovia.blue_skies.client.gui.screen.FoodPrepScreen;
import com.zalrovia.blue_skies.client.gui.screen.HorizoniteForgeScreen;
import com.zalrovia.blue_skies.client.gui.screen.MountInventoryScreen;
import com.zalrovia.blue_skies.client.gui.screen.SnowcapOvenScreen;
import com.zalrovia.blue_skies.client.gui.screen.SummoningTableScreen;
import com.zalrovia.blue_skies.client.gui.screen.ToolboxScreen;
import com.zalrovia.blue_skies.client.init.SkiesAtlases;
import com.zalrovia.blue_skies.client.init.SkiesBlockColoring;
import com.zalrovia.blue_skies.client.init.SkiesBlockLayers;
import com.zalrovia.blue_skies.client.init.SkiesBlockModels;
import com.zalrovia.blue_skies.client.init.SkiesItemColoring;
import com.zalrovia.blue_skies.client.init.SkiesItemModelPredicates;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.init.SkiesResourcePackHandler;
import com.zalrovia.blue_skies.client.models.entities.hostile.ArmoredFrostSpiritModel;
import com.zalrovia.blue_skies.client.models.entities.hostile.ArtificialGolemModel;
import com.zalrovia.blue_skies.client.models.entities.hostile.CrynocerousModel;
import com.zalrovia.blue_skies.client.models.entities.hostile.DiophydeProwlerModel;
import com.zalrovia.blue_skies.client.models.entities.hostile.EmberbackModel;
import com.zalrovia.blue_skies.client.models.entities.hostile.InfestedSwarmerModel;
import com.zalrovia.blue_skies.client.models.entities.hostile.NyctoflyModel;
import com.zalrovia.blue_skies.client.models.entities.hostile.PolargeistModel;
import com.zalrovia.blue_skies.client.models.entities.hostile.SeclamModel;
import com.zalrovia.blue_skies.client.models.entities.hostile.ShrumptyModel;
import com.zalrovia.blue_skies.client.models.entities.hostile.StoneletModel;
import com.zalrovia.blue_skies.client.models.entities.hostile.VenomSpiderModel;
import com.zalrovia.blue_skies.client.models.entities.hostile.WhistleshellCrabModel;
import com.zalrovia.blue_skies.client.models.entities.hostile.boss.ArachnarchModel;
import com.zalrovia.blue_skies.client.models.entities.hostile.boss.StarlitCrusherModel;
import com.zalrovia.blue_skies.client.models.entities.misc.EntLeafModel;
import com.zalrovia.blue_skies.client.models.entities.misc.EntRootModel;
import com.zalrovia.blue_skies.client.models.entities.misc.EntWallModel;
import com.zalrovia.blue_skies.client.models.entities.misc.ScrollModel;
import com.zalrovia.blue_skies.client.models.entities.misc.SpearModel;
import com.zalrovia.blue_skies.client.models.entities.misc.pet.PetArtificialGolemModel;
import com.zalrovia.blue_skies.client.models.entities.misc.pet.PetNyctoflyModel;
import com.zalrovia.blue_skies.client.models.entities.misc.pet.PetStoneletModel;
import com.zalrovia.blue_skies.client.models.entities.passive.CrogreModel;
import com.zalrovia.blue_skies.client.models.entities.passive.CrystalCamelModel;
import com.zalrovia.blue_skies.client.models.entities.passive.FrostSpiritModel;
import com.zalrovia.blue_skies.client.models.entities.passive.ReindeerModel;
import com.zalrovia.blue_skies.client.models.entities.passive.ShadeMonitorModel;
import com.zalrovia.blue_skies.client.models.entities.passive.SlivModel;
import com.zalrovia.blue_skies.client.models.entities.passive.SnowOwlModel;
import com.zalrovia.blue_skies.client.models.entities.passive.StardustRamModel;
import com.zalrovia.blue_skies.client.models.entities.passive.StardustWoolModel;
import com.zalrovia.blue_skies.client.models.entities.passive.fish.MonkfishModel;
import com.zalrovia.blue_skies.client.renders.SkyChestRenderer;
import com.zalrovia.blue_skies.client.renders.entities.hostile.ArmoredFrostSpiritRenderer;
import com.zalrovia.blue_skies.client.renders.entities.hostile.ArtificialGolemRenderer;
import com.zalrovia.blue_skies.client.renders.entities.hostile.CrynocerousRenderer;
import com.zalrovia.blue_skies.client.renders.entities.hostile.DiophydeProwlerRenderer;
import com.zalrovia.blue_skies.client.renders.entities.hostile.EmberbackRenderer;
import com.zalrovia.blue_skies.client.renders.entities.hostile.InfestedSwarmerRenderer;
import com.zalrovia.blue_skies.client.renders.entities.hostile.NyctoflyRenderer;
import com.zalrovia.blue_skies.client.renders.entities.hostile.PolargeistRenderer;
import com.zalrovia.blue_skies.client.renders.entities.hostile.SeclamRenderer;
import com.zalrovia.blue_skies.client.renders.entities.hostile.ShrumptyRenderer;
import com.zalrovia.blue_skies.client.renders.entities.hostile.SpiritRenderer;
import com.zalrovia.blue_skies.client.renders.entities.hostile.StoneletRenderer;
import com.zalrovia.blue_skies.client.renders.entities.hostile.VenomSpiderRenderer;
import com.zalrovia.blue_skies.client.renders.entities.hostile.WhistleshellCrabRenderer;
import com.zalrovia.blue_skies.client.renders.entities.hostile.boss.ArachnarchRenderer;
import com.zalrovia.blue_skies.client.renders.entities.hostile.boss.StarlitCrusherRenderer;
import com.zalrovia.blue_skies.client.renders.entities.misc.BossItemRenderer;
import com.zalrovia.blue_skies.client.renders.entities.misc.DecayingSpikeRenderer;
import com.zalrovia.blue_skies.client.renders.entities.misc.EntLeafRenderer;
import com.zalrovia.blue_skies.client.renders.entities.misc.EntRootRenderer;
import com.zalrovia.blue_skies.client.renders.entities.misc.EntWallRenderer;
import com.zalrovia.blue_skies.client.renders.entities.misc.FluctuantSphereRenderer;
import com.zalrovia.blue_skies.client.renders.entities.misc.SpearRenderer;
import com.zalrovia.blue_skies.client.renders.entities.misc.SupporterPetRenderer;
import com.zalrovia.blue_skies.client.renders.entities.passive.CrogreRenderer;
import com.zalrovia.blue_skies.client.renders.entities.passive.CrystalCamelRenderer;
import com.zalrovia.blue_skies.client.renders.entities.passive.MunicipalMonkfishRenderer;
import com.zalrovia.blue_skies.client.renders.entities.passive.ReindeerRenderer;
import com.zalrovia.blue_skies.client.renders.entities.passive.ShadeMonitorRenderer;
import com.zalrovia.blue_skies.client.renders.entities.passive.SlivRenderer;
import com.zalrovia.blue_skies.client.renders.entities.passive.SnowOwlRenderer;
import com.zalrovia.blue_skies.client.renders.entities.passive.StardustRamRenderer;
import com.zalrovia.blue_skies.data.BlueSkiesData;
import com.zalrovia.blue_skies.data.BlueSkiesDataGen;
import com.zalrovia.blue_skies.data.objects.SkiesBlockTags;
import com.zalrovia.blue_skies.data.objects.SkiesEntityTags;
import com.zalrovia.blue_skies.data.objects.SkiesItemTags;
import com.zalrovia.blue_skies.data.providers.SkiesBiomeProv;
import com.zalrovia.blue_skies.events.SkiesEvents;
import com.zalrovia.blue_skies.events.SkiesMappingChanges;
import com.zalrovia.blue_skies.events.SkiesPlayerEvents;
import com.zalrovia.blue_skies.items.util.FoodPrepUtils;
import com.zalrovia.blue_skies.network.PacketHandler;
import com.zalrovia.blue_skies.registries.SkiesBlockEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesContainers;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesRegistry;
import com.zalrovia.blue_skies.registries.SkiesStats;
import com.zalrovia.blue_skies.registries.SkiesTriggers;
import com.zalrovia.blue_skies.registries.SkiesWoodTypes;
import com.zalrovia.structure_gel.core.SGRegistry;
import com.zalrovia.supporter.SupporterService;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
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

	/**
	 * The shared root logger. makeLogger gives a class its own logger whose name starts with this
	 * one's name.
	 */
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

	/**
	 * A single instance for the whole game. It is started once in the constructor with the Forge
	 * bus, and serverAboutToStart asks it to run its checks again for each server that starts.
	 */
	private static final BlueSkiesScheduler SCHEDULER = new BlueSkiesScheduler();

	/**
	 * Runs during mod loading, before any of the listeners it adds can fire. Listeners added here
	 * are called later, when the loader posts each event. The order of the registrations on one
	 * bus decides nothing about when their events arrive.
	 */
	public BlueSkies()
	{
		// Setup and registry events for this mod arrive on the mod bus, and world, player and
		// server events arrive on the global Forge bus. A listener added to the wrong bus is never
		// called.
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		IEventBus forgeBus = MinecraftForge.EVENT_BUS;

		// Registering the specs lets the loader create and load the client and common config
		// files. Values read through the specs before the loader has loaded those files are not
		// yet the values from the files.
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, BlueSkiesConfig.CLIENT_SPEC);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BlueSkiesConfig.COMMON_SPEC);

		// Tags are made before anything can ask for them.
		SkiesBlockTags.init();
		// Item and entity tags follow the block tags. Each init only has to finish before the
		// first lookup of its tags.
		SkiesItemTags.init();
		SkiesEntityTags.init();
		// Builds the biome makers in the same pass, still inside the constructor and before any
		// event fires.
		SkiesBiomeProv.Makers.init();

		// The synced managers' order is their network id, so they are listed once, here.
		BlueSkiesData.addSyncedListeners();

		// Registering a Class object subscribes its static handler methods, not instance ones.
		// Registry events reach these three classes through the mod bus.
		modBus.register(SkiesRegistry.class);
		modBus.register(SGRegistry.class);
		modBus.register(BlueSkiesDataGen.class);
		// The event type comes from the parameter of the referenced method, so that signature
		// alone decides which mod-bus event calls it.
		modBus.addListener(SkiesEntityTypes::onAttributesRegistered);
		// A bound method reference. It runs once the registries are filled, on a loader worker
		// thread that may run alongside other mods' setup.
		modBus.addListener(this::commonSetup);

		// Game-time handlers: general world events, player events, and changes to registry
		// mappings.
		forgeBus.register(SkiesEvents.class);
		forgeBus.register(SkiesPlayerEvents.class);
		forgeBus.register(SkiesMappingChanges.class);
		// Calls BlueSkiesData.addListeners on the Forge bus, for the event type taken from its
		// parameter.
		forgeBus.addListener(BlueSkiesData::addListeners);

		// The outer supplier is only called on the physical client. Wrapping the client work in a
		// second lambda keeps client-only classes from loading on a dedicated server, where
		// loading them would fail.
		DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
		{
			// Runs before any client listener is added, still during construction.
			IncompatHandler.initStartup();
			BlueSkiesAssets.init();

			// Everything from here to registerRenderers is client-only mod-bus wiring: setup,
			// resource packs, atlases, model registration and baking, entity layers and renderers.
			modBus.addListener(this::clientSetup);
			modBus.addListener(SkiesResourcePackHandler::packRegistry);
			modBus.addListener(SkiesAtlases::initAtlases);
			modBus.addListener(SkiesBlockModels::modelRegistry);
			modBus.addListener(SkiesBlockModels::onModelBake);
			// Layer definitions have to be registered before the renderers bake models from those
			// layers, so these two listeners come as a pair.
			modBus.addListener(this::registerLayerDefinitions);
			modBus.addListener(this::registerRenderers);

			// Client game events and music handling, which a dedicated server never sees.
			forgeBus.register(SkiesClientEvents.class);
			forgeBus.register(SkiesMusicHandler.class);
		});

		// Hands the scheduler the Forge bus. It runs on both sides, after all other wiring is in
		// place.
		SCHEDULER.start(forgeBus);
		// Added after the scheduler has started, so every server start asks for fresh checks.
		forgeBus.addListener(this::serverAboutToStart);
	}

	/**
	 * Common setup for both sides. PacketHandler.init runs at once on the event's thread.
	 * Everything inside enqueueWork is deferred to the main thread, because the game's shared
	 * tables it fills cannot be written from parallel workers.
	 */
	private void commonSetup(final FMLCommonSetupEvent event)
	{
		// Sets up the network channel. It has to exist before any packet is sent, so it is not
		// deferred.
		PacketHandler.init();

		event.enqueueWork(() ->
		{
			// Dimensions, stats, advancement triggers and wood types come before the block
			// behaviour tables. The lambda runs them in this written order.
			SkiesDimensions.init();
			SkiesStats.init();
			SkiesTriggers.init();
			SkiesWoodTypes.init();

			// Compost values, dispenser actions, flammability and tool actions, each written into
			// the game's shared tables on the main thread.
			Composting.init();
			DispenserBehaviors.init();
			Flammability.init();
			ToolCompat.init();
		});
	}

	/**
	 * The scheduler's pool stops with the first world, so each world starts with current checks.
	 */
	private void serverAboutToStart(final ServerAboutToStartEvent event)
	{
		// Runs on the server thread for each server that starts, on both an integrated and a
		// dedicated server.
		SCHEDULER.runChecks();
	}

	/**
	 * Client setup. The dimension render info and panoramas are set straight away; colouring,
	 * render layers, model predicates and screen factories are queued for the main thread.
	 */
	private void clientSetup(final FMLClientSetupEvent event)
	{
		// Runs before the queued work, on the thread that delivers the event.
		SkiesClientEvents.initDimensionRenderInfo();
		SkiesClientEvents.Panoramas.registerPanoramas();

		// These steps write into the game's client tables, so they run on the main thread after
		// the parallel setup pass.
		event.enqueueWork(() ->
		{
			// The wood types' sign and chest textures are set first, before the colour and layer
			// tables that follow.
			SkiesAtlases.initWoodTypes();
			SkiesBlockColoring.init();
			SkiesItemColoring.init();
			SkiesBlockLayers.init();
			SkiesItemModelPredicates.init();
			FoodPrepUtils.FoodColor.setupColors();

			// Each container type gets the constructor of its screen. The client uses this mapping
			// when the server opens that menu, and a type left out here has no screen to open.
			MenuScreens.m_96206_(SkiesContainers.ARC_INVENTORY, ArcsScreen::new);
			MenuScreens.m_96206_(SkiesContainers.MOUNT_INVENTORY, MountInventoryScreen::new);
			MenuScreens.m_96206_(SkiesContainers.HORIZONITE_FORGE, HorizoniteForgeScreen::new);
			MenuScreens.m_96206_(SkiesContainers.SNOWCAP_OVEN, SnowcapOvenScreen::new);
			MenuScreens.m_96206_(SkiesContainers.SUMMONING_TABLE, SummoningTableScreen::new);
			MenuScreens.m_96206_(SkiesContainers.ALCHEMY_TABLE, AlchemyTableScreen::new);
			MenuScreens.m_96206_(SkiesContainers.TOOLBOX, ToolboxScreen::new);
			MenuScreens.m_96206_(SkiesContainers.FOOD_PREP_TABLE, FoodPrepScreen::new);
			MenuScreens.m_96206_(SkiesContainers.BAG_OF_SPOILS, BagOfSpoilsScreen::new);
		});

		// Each sky chest is drawn with its wood's textures, and the signs as the game's own.
		for (BlockEntityType<? extends SkyChestBlockEntity> chest : List.of(SkiesBlockEntityTypes.BLUEBRIGHT_CHEST, SkiesBlockEntityTypes.STARLIT_CHEST, SkiesBlockEntityTypes.FROSTBRIGHT_CHEST, SkiesBlockEntityTypes.LUNAR_CHEST, SkiesBlockEntityTypes.DUSK_CHEST, SkiesBlockEntityTypes.MAPLE_CHEST, SkiesBlockEntityTypes.CHERRY_CHEST))
			BlockEntityRenderers.m_173590_(chest, SkyChestRenderer::new);
		// The mod's signs share one block entity type and the game's own SignRenderer.
		BlockEntityRenderers.m_173590_(SkiesBlockEntityTypes.SKY_SIGN, SignRenderer::new);
	}

	/**
	 * Each layer the renderers below bake their models from, with the model that builds it.
	 */
	private void registerLayerDefinitions(final EntityRenderersEvent.RegisterLayerDefinitions event)
	{
		// The saddle and glow layers sit just over the body they cover.
		CubeDeformation overlay = new CubeDeformation(0.01F);

		// Each reference is paired with the method that builds its mesh. A renderer that bakes a
		// reference left out here cannot find its layer.
		event.registerLayerDefinition(SkiesRenderRefs.STARDUST_RAM, StardustRamModel::createBodyLayer);
		// The ram's fleece is a separate layer from its body.
		event.registerLayerDefinition(SkiesRenderRefs.STARDUST_RAM_FUR, StardustWoolModel::createWoolLayer);
		// The reindeer body is built with the zero deformation, and its saddle and Christmas glow
		// reuse the same mesh inflated by the overlay, so the layers line up.
		event.registerLayerDefinition(SkiesRenderRefs.REINDEER, () -> ReindeerModel.createBodyLayer(CubeDeformation.f_171458_));
		event.registerLayerDefinition(SkiesRenderRefs.REINDEER_SADDLE, () -> ReindeerModel.createBodyLayer(overlay));
		event.registerLayerDefinition(SkiesRenderRefs.REINDEER_XMAS_GLOW, () -> ReindeerModel.createBodyLayer(overlay));
		event.registerLayerDefinition(SkiesRenderRefs.SNOW_OWL, SnowOwlModel::createBodyLayer);
		event.registerLayerDefinition(SkiesRenderRefs.FROST_SPIRIT, FrostSpiritModel::createBodyLayer);
		// The monkfish layer is built by MonkfishModel, while its renderer is
		// MunicipalMonkfishRenderer.
		event.registerLayerDefinition(SkiesRenderRefs.MUNICIPAL_MONKFISH, MonkfishModel::createBodyLayer);
		// Like the other meshes built with a deformation argument, the armoured spirit's gets the
		// zero deformation, so it has no inflation of its own.
		event.registerLayerDefinition(SkiesRenderRefs.ARMORED_FROST_SPIRIT, () -> ArmoredFrostSpiritModel.createBodyLayer(CubeDeformation.f_171458_));
		event.registerLayerDefinition(SkiesRenderRefs.CRYNOCEROUS, CrynocerousModel::createBodyLayer);
		event.registerLayerDefinition(SkiesRenderRefs.POLARGEIST, PolargeistModel::createBodyLayer);
		event.registerLayerDefinition(SkiesRenderRefs.STONELET, StoneletModel::createBodyLayer);
		event.registerLayerDefinition(SkiesRenderRefs.SHRUMPTY, ShrumptyModel::createBodyLayer);
		event.registerLayerDefinition(SkiesRenderRefs.DIOPHYDE_PROWLER, DiophydeProwlerModel::createBodyLayer);
		event.registerLayerDefinition(SkiesRenderRefs.SECLAM, SeclamModel::createBodyLayer);
		event.registerLayerDefinition(SkiesRenderRefs.SHADE_MONITOR, ShadeMonitorModel::createBodyLayer);
		event.registerLayerDefinition(SkiesRenderRefs.SLIV, SlivModel::createBodyLayer);
		event.registerLayerDefinition(SkiesRenderRefs.NYCTOFLY, NyctoflyModel::createBodyLayer);
		event.registerLayerDefinition(SkiesRenderRefs.VENOM_SPIDER, VenomSpiderModel::createBodyLayer);
		event.registerLayerDefinition(SkiesRenderRefs.EMBERBACK, EmberbackModel::createBodyLayer);
		event.registerLayerDefinition(SkiesRenderRefs.INFESTED_SWARMER, InfestedSwarmerModel::createBodyLayer);
		// The swarmer's glow is its own mesh, from createGlowLayer, not an inflated copy of the
		// body.
		event.registerLayerDefinition(SkiesRenderRefs.INFESTED_SWARMER_GLOW, InfestedSwarmerModel::createGlowLayer);
		// The three ent parts are separate meshes for separate entity types, registered below as
		// ENT_ROOT, ENT_WALL and ENT_LEAF.
		event.registerLayerDefinition(SkiesRenderRefs.ENT_ROOT, EntRootModel::createRootLayer);
		event.registerLayerDefinition(SkiesRenderRefs.ENT_WALL, EntWallModel::createWallLayer);
		event.registerLayerDefinition(SkiesRenderRefs.ENT_LEAF, () -> EntLeafModel.createLeafLayer(CubeDeformation.f_171458_));
		// The same spear builder serves both layers. Its flag is false for the plain spear and
		// true for the soulbound one.
		event.registerLayerDefinition(SkiesRenderRefs.SPEAR, () -> SpearModel.createSpearLayer(CubeDeformation.f_171458_, false));
		event.registerLayerDefinition(SkiesRenderRefs.SOULBOUND_SPEAR, () -> SpearModel.createSpearLayer(CubeDeformation.f_171458_, true));

		// The boss meshes, with the same pairing of reference and builder as above.
		event.registerLayerDefinition(SkiesRenderRefs.ARACHNARCH, ArachnarchModel::createBodyLayer);
		event.registerLayerDefinition(SkiesRenderRefs.STARLIT_CRUSHER, StarlitCrusherModel::createBodyLayer);
		event.registerLayerDefinition(SkiesRenderRefs.ARTIFICIAL_GOLEM, () -> ArtificialGolemModel.createBodyLayer(CubeDeformation.f_171458_));
		event.registerLayerDefinition(SkiesRenderRefs.WHISTLESHELL_CRAB, WhistleshellCrabModel::createBodyLayer);
		// The crogre follows the reindeer pattern: a zero-deformation body and a saddle inflated
		// by the overlay.
		event.registerLayerDefinition(SkiesRenderRefs.CROGRE, () -> CrogreModel.createBodyLayer(CubeDeformation.f_171458_));
		event.registerLayerDefinition(SkiesRenderRefs.CROGRE_SADDLE, () -> CrogreModel.createBodyLayer(overlay));
		event.registerLayerDefinition(SkiesRenderRefs.CRYSTAL_CAMEL, CrystalCamelModel::createBodyLayer);
		// The alchemy scroll mesh comes from ScrollModel.createScrollLayer, like the other
		// non-creature meshes here.
		event.registerLayerDefinition(SkiesRenderRefs.ALCHEMY_SCROLL, ScrollModel::createScrollLayer);
		// Three supporter pet meshes, each built by its own pet model class.
		event.registerLayerDefinition(SkiesRenderRefs.BABY_NYCTOFLY_SUPPORTER_PET, PetNyctoflyModel::createBodyLayer);
		event.registerLayerDefinition(SkiesRenderRefs.PEBBLET_SUPPORTER_PET, PetStoneletModel::createBodyLayer);
		event.registerLayerDefinition(SkiesRenderRefs.BABY_ARTIFICIAL_GOLEM_SUPPORTER_PET, PetArtificialGolemModel::createBodyLayer);
	}

	/**
	 * Pairs each entity type with a renderer constructor. The game calls these constructors when
	 * it builds its renderers, after the layer definitions above exist.
	 */
	private void registerRenderers(final EntityRenderersEvent.RegisterRenderers event)
	{
		event.registerEntityRenderer(SkiesEntityTypes.STARDUST_RAM, StardustRamRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.REINDEER, ReindeerRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.SNOW_OWL, SnowOwlRenderer::new);
		// The frost spirit is drawn by SpiritRenderer, not by a renderer named after it, while the
		// armoured spirit has its own.
		event.registerEntityRenderer(SkiesEntityTypes.FROST_SPIRIT, SpiritRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.MUNICIPAL_MONKFISH, MunicipalMonkfishRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.ARMORED_FROST_SPIRIT, ArmoredFrostSpiritRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.CRYNOCEROUS, CrynocerousRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.POLARGEIST, PolargeistRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.STONELET, StoneletRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.SHRUMPTY, ShrumptyRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.DIOPHYDE_PROWLER, DiophydeProwlerRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.SECLAM, SeclamRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.SHADE_MONITOR, ShadeMonitorRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.SLIV, SlivRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.NYCTOFLY, NyctoflyRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.VENOM_SPIDER, VenomSpiderRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.EMBERBACK, EmberbackRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.INFESTED_SWARMER, InfestedSwarmerRenderer::new);
		// The sphere, spike and boss item have no layer registered above, unlike most types here.
		event.registerEntityRenderer(SkiesEntityTypes.FLUCTUANT_SPHERE, FluctuantSphereRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.DECAYING_SPIKE, DecayingSpikeRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.ENT_ROOT, EntRootRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.ENT_WALL, EntWallRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.ENT_LEAF, EntLeafRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.SPEAR, SpearRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.BOSS_ITEM, BossItemRenderer::new);

		// The boss and larger creature renderers, one per entity type.
		event.registerEntityRenderer(SkiesEntityTypes.ARACHNARCH, ArachnarchRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.STARLIT_CRUSHER, StarlitCrusherRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.ARTIFICIAL_GOLEM, ArtificialGolemRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.WHISTLESHELL_CRAB, WhistleshellCrabRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.CROGRE, CrogreRenderer::new);
		event.registerEntityRenderer(SkiesEntityTypes.CRYSTAL_CAMEL, CrystalCamelRenderer::new);
		// One renderer for the single SUPPORTER_PET entity type.
		event.registerEntityRenderer(SkiesEntityTypes.SUPPORTER_PET, SupporterPetRenderer::new);

		// The types the mod has no model for are drawn blank.
		for (EntityType<?> type : List.of(SkiesEntityTypes.AZULFO, SkiesEntityTypes.JELLY_DRIFTER, SkiesEntityTypes.GRITTLE_FLATFISH, SkiesEntityTypes.FIREFLY, SkiesEntityTypes.COSMIC_FOX, SkiesEntityTypes.CHARSCALE_MOKI, SkiesEntityTypes.HORIZOFIN_TUNID, SkiesEntityTypes.VENOM_SPIT, SkiesEntityTypes.SUMMONER, SkiesEntityTypes.STRANGE_LIGHTNING,
				SkiesEntityTypes.ALCHEMIST, SkiesEntityTypes.SPEWTER, SkiesEntityTypes.SEED_BOMB, SkiesEntityTypes.VENOM_BOMB, SkiesEntityTypes.NESTED_SPIDER, SkiesEntityTypes.GATEKEEPER))
			event.registerEntityRenderer(type, NoopRenderer::new);
	}

	/**
	 * For example, locate("sky_fire") gives blue_skies:sky_fire. The ResourceLocation constructor
	 * rejects a name with characters an id may not hold.
	 */
	public static ResourceLocation locate(String name)
	{
		return new ResourceLocation(MODID, name);
	}

	/**
	 * The same id as plain text, with no check of the characters. For example, find("sky_fire")
	 * gives "blue_skies:sky_fire".
	 */
	public static String find(String name)
	{
		return MODID + ":" + name;
	}

	/**
	 * For example, a class named SkyFireBlock gets the logger "Blue Skies/SkyFireBlock". An
	 * anonymous class has an empty simple name, so it gets "Blue Skies/".
	 */
	public static Logger makeLogger(Class<?> clazz)
	{
		return LogManager.getLogger("Blue Skies/" + clazz.getSimpleName());
	}

	/**
	 * Builds made from the development environment carry the in-development warnings and tools.
	 */
	public static boolean isIndevBuild()
	{
		// The answer is fixed when the class loads and does not change while the game runs.
		return IDE;
	}
}
