/*
 * Builds the client and common Forge config specs in one static block and exposes typed getters
 * over them. Each config object owns a data holder that subscribes to the mod event bus when it is
 * constructed. When Forge loads or reloads a config file, the holder copies each ConfigValue into
 * plain fields, and the getters read those fields. Until the first such event, the getters return
 * the holder's field initializers.
 */
package com.zalrovia.blue_skies;

import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.ResourceLocationException;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.lang3.tuple.Pair;

public class BlueSkiesConfig
{
	public static final ForgeConfigSpec CLIENT_SPEC;
	public static final ForgeConfigSpec COMMON_SPEC;

	public static final ClientConfig CLIENT;
	public static final CommonConfig COMMON;

	static
	{
		// configure runs the ClientConfig constructor against the builder and returns both the
		// populated object and the built spec. CLIENT must be assigned before any load event
		// fires, because ClientData.load reads through it.
		Pair<ClientConfig, ForgeConfigSpec> clientPair = new ForgeConfigSpec.Builder().configure(ClientConfig::new);
		CLIENT = clientPair.getLeft();
		CLIENT_SPEC = clientPair.getRight();

		Pair<CommonConfig, ForgeConfigSpec> commonPair = new ForgeConfigSpec.Builder().configure(CommonConfig::new);
		COMMON = commonPair.getLeft();
		COMMON_SPEC = commonPair.getRight();
	}

	/**
	 * Abstract class for easy handling of subscribing all config data. Extend the data class with fields and load the Configs values on load and
	 * reload. Subscribes both methods into the mod specific event bus.
	 * 
	 */
	private static abstract class ConfigData
	{
		/**
		 * Runs as a field initializer of each config class, so listeners are registered during the
		 * static block above. This relies on FMLJavaModLoadingContext.get() returning this mod's
		 * context at that moment.
		 */
		protected ConfigData()
		{
			IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
			// Forge picks the event type from each method's parameter, so onLoad receives
			// Reloading events and onReload receives Loading events; both end in load(). Neither
			// handler checks which config file the event concerns.
			bus.addListener(this::onLoad);
			bus.addListener(this::onReload);
		}

		/**
		 * Called to load the data from {@link ConfigValue}s into the fields, on Load and Reload
		 */
		protected abstract void load();

		/**
		 * Called on mod config specific {@link Reloading} events. File changed, call {@link #load()}
		 * 
		 * @param event - {@link ModConfigEvent.Reloading}
		 */
		protected void onLoad(ModConfigEvent.Reloading event)
		{
			BlueSkies.LOGGER.info("Reloading Config: " + event.getConfig().getFileName());
			this.load();
		}

		/**
		 * Called on mod config specific {@link Loading} events. File first loaded, call {@link #load()}
		 * 
		 * @param event - {@link ModConfigEvent.Loading}
		 */
		protected void onReload(ModConfigEvent.Loading event)
		{
			BlueSkies.LOGGER.info("Loading Config: " + event.getConfig().getFileName());
			this.load();
		}
	}

	public static class ClientConfig
	{
		/* Data */
		private final ClientData data = new ClientData();

		/* Fields */
		private final ConfigValue<Boolean> customPanorama;
		private final ConfigValue<Boolean> limitBrightness;

		private final ConfigValue<Boolean> useSimpleInventoryTabs;
		private final ConfigValue<Boolean> invTabLeftAlign;
		private final ConfigValue<Integer> invTabSimpleX;
		private final ConfigValue<Integer> invTabSimpleY;
		private final ConfigValue<Boolean> invTabIsVertical;

		public ClientConfig(ForgeConfigSpec.Builder builder)
		{
			// Each push must be matched by a pop. The nesting yields the sections Visuals and
			// Inventory Tabs, with Sliding Tabs and Buttons inside the latter. The keys passed to
			// define become the entry names in the file, so renaming one stops previously saved
			// values from being read.
			builder.push("Visuals");
			this.customPanorama = builder.comment("\n Should blue skies override the title screen panorama.\n Default: true").define("custom_panorama", true);
			this.limitBrightness = builder.comment("\n Whether or not brightness should be capped when inside the dimensions for aesthetic purposes.\n Default: true").define("limit_brightness", true);
			builder.pop();

			builder.push("Inventory Tabs");
			this.useSimpleInventoryTabs = builder.comment("\n If set to true, inventory tabs will use simple buttons that can be placed anywhere on the screen.\n Default: false").define("use_simple_inventory_tabs", false);
			builder.push("Sliding Tabs");
			this.invTabLeftAlign = builder.comment("\n If set to true, inventory tabs appear on the bottom left corner instead of the bottom right.\n Default: false").define("left_align", false);
			builder.pop();
			builder.push("Buttons");
			this.invTabSimpleX = builder.comment("\n The x position of the inventory tabs.\n Default: -88").define("x", -88);
			this.invTabSimpleY = builder.comment("\n The y position of the inventory tabs.\n Default: -83").define("y", -83);
			this.invTabIsVertical = builder.comment("\n If set to true, inventory tabs are sorted vertically. If set to false, they are sorted horizontally.\n Default: false").define("is_vertical", false);
			builder.pop();
			builder.pop();
		}

		/**
		 * Getters read the cached ClientData fields rather than calling ConfigValue.get(). Before
		 * the first load event, they return ClientData's initializers.
		 */
		public boolean isPanoramaCustom()
		{
			return this.data.customPanorama;
		}

		public boolean shouldLimitBrightness()
		{
			return this.data.limitBrightness;
		}

		public boolean useSimpleInventoryTabs()
		{
			return this.data.useSimpleInventoryTabs;
		}

		public boolean leftAlignInventoryTabs()
		{
			return this.data.invTabLeftAlign;
		}

		public int getInventoryTabX()
		{
			return this.data.invTabSimpleX;
		}

		public int getInventoryTabY()
		{
			return this.data.invTabSimpleY;
		}

		public boolean areInventoryTabsVertical()
		{
			return this.data.invTabIsVertical;
		}

		/**
		 * Holds current configuration values for reload purposes
		 * 
		 */
		private static class ClientData extends ConfigData
		{
			private boolean customPanorama = true;
			private boolean limitBrightness = true;

			private boolean useSimpleInventoryTabs = false;
			private boolean invTabLeftAlign = false;
			private int invTabSimpleX = -88;
			private int invTabSimpleY = -83;
			private boolean invTabIsVertical = true;

			@Override
			protected void load()
			{
				// ClientData is a static nested class with no outer instance, so it reads through
				// the static CLIENT. That works only after the static block has assigned it.
				this.customPanorama = CLIENT.customPanorama.get();
				this.limitBrightness = CLIENT.limitBrightness.get();

				this.useSimpleInventoryTabs = CLIENT.useSimpleInventoryTabs.get();
				this.invTabLeftAlign = CLIENT.invTabLeftAlign.get();
				this.invTabSimpleX = CLIENT.invTabSimpleX.get();
				this.invTabSimpleY = CLIENT.invTabSimpleY.get();
				this.invTabIsVertical = CLIENT.invTabIsVertical.get();
			}
		}
	}

	public static class CommonConfig
	{
		/* Data */
		private final CommonData data = new CommonData();

		/* Fields */
		private final ConfigValue<Boolean> logMissingRegistryObjectForDatapack;
		private final ConfigValue<Boolean> allowHalloweenContent;
		private final ConfigValue<Boolean> allowChristmasContent;

		private final ConfigValue<Integer> zealLighterCost;
		private final ConfigValue<Integer> gatekeeperHouseChance;

		private final ConfigValue<List<? extends String>> allowedModsForFeatureGen;
		private final ConfigValue<List<? extends String>> allowedMobsForSpawning;

		public CommonConfig(ForgeConfigSpec.Builder builder)
		{
			builder.push("Debug");
			this.logMissingRegistryObjectForDatapack = builder.comment("\n When loading files from datapacks, set this to true to log missing registry data for things like items.\n Default: false").define("log_missing_registry_data_for_datapacks", false);
			builder.pop();

			builder.push("Holiday Content");
			this.allowHalloweenContent = builder.comment("\n Determines if Halloween cosmetic effects should happen.\n Default: true").define("allow_halloween_content", true);
			this.allowChristmasContent = builder.comment("\n Determines if Christmas cosmetic effects should happen.\n Default: true").define("allow_christmas_content", true);
			builder.pop();

			builder.push("Gatekeeper");
			this.zealLighterCost = builder.comment("\n The emerald cost for the Zeal Lighter sold by the Gatekeeper.\n Default: 8").define("zeal_lighter_cost", 8);
			// defineInRange bounds the stored value to whole percents from 0 to 100.
			// CommonData.load converts it to a fraction.
			this.gatekeeperHouseChance = builder.comment("\n The percent chance of the Gatekeeper's house generating.\n Default: 75").defineInRange("gatekeeper_house_chance", 75, 0, 100);
			builder.pop();

			builder.push("Mod Compatibility");
			// The validator o -> true accepts any element, so list entries are not checked here.
			// Mob IDs are parsed and filtered later in CommonData.load.
			this.allowedModsForFeatureGen = builder.comment("\n A list of mods that are allowed to generate features in the Everbright and Everdawn.\n This does not make them generate, it just allows them to pass the filter. \n Default: []\n Example: [\"minecraft\", \"blue_skies\", \"botania\"]").defineList("allowed_mods_for_feature_gen", new ArrayList<>(), o -> true);
			this.allowedMobsForSpawning = builder.comment("\n A list of mobs that are allowed to spawn in the Everbright and Everdawn.\n This does not make them spawn, it just allows them to pass the filter. \n Default: []\n Example: [\"minecraft\", \"blue_skies\", \"alexs_mobs\"]").defineList("allowed_mobs_for_spawning", new ArrayList<>(), o -> true);
			builder.pop();
		}

		public boolean shouldLogMissingRegistryObjectForDatapack()
		{
			return this.data.logMissingRegistryObjectForDatapack;
		}

		public boolean isHalloween()
		{
			// Requires both the config switch and the date flag that BlueSkiesScheduler maintains
			// to be true.
			return this.data.allowHalloweenContent && BlueSkies.isHalloween;
		}

		public boolean isChristmas()
		{
			return this.data.allowChristmasContent && BlueSkies.isChristmas;
		}

		public int getZealLighterCost()
		{
			return this.data.zealLighterCost;
		}

		/**
		 * Returns a fraction rather than a percent: a configured 75 is read back as 0.75.
		 */
		public float getGatekeeperHouseChance()
		{
			return this.data.gatekeeperHouseChance;
		}

		public boolean isModAllowedForFeatureGen(String mod)
		{
			// blue_skies and minecraft pass regardless of the list. Any other mod ID must match a
			// list entry exactly, including case.
			return "blue_skies".equals(mod) || "minecraft".equals(mod) || this.data.allowedModsForFeatureGen.contains(mod);
		}

		public boolean isEntityAllowedToSpawn(EntityType<?> entityType)
		{
			ResourceLocation id = entityType.getRegistryName();
			// An entity type without a registry name never passes. Otherwise it passes on the
			// blue_skies comparison or by membership in the resolved set, which after a load
			// always includes defaultAllowedMobs.
			return id != null && ("blue_skies".equals(id.m_135827_()) || this.data.allowedMobsForSpawning.contains(entityType));
		}

		/**
		 * Holds current configuration values for reload purposes
		 * 
		 */
		private static class CommonData extends ConfigData
		{
			/**
			 * Merged into the allow set on every load, so these six entries cannot be removed
			 * through the config file.
			 */
			private static final ImmutableSet<EntityType<?>> defaultAllowedMobs = ImmutableSet.of(EntityType.f_20492_, EntityType.f_20460_, EntityType.f_20553_, EntityType.f_20554_, EntityType.f_20556_, EntityType.f_20519_);

			private boolean logMissingRegistryObjectForDatapack = false;

			private boolean allowHalloweenContent = true;
			private boolean allowChristmasContent = true;

			private int zealLighterCost = 8;
			private float gatekeeperHouseChance = .75F;

			private Set<? extends String> allowedModsForFeatureGen = new HashSet<>();
			/**
			 * Before the first load, only defaultAllowedMobs pass. Set.copyOf gives an
			 * unmodifiable set, which load replaces with a mutable HashSet.
			 */
			private Set<EntityType<?>> allowedMobsForSpawning = Set.copyOf(defaultAllowedMobs);

			@Override
			protected void load()
			{
				this.logMissingRegistryObjectForDatapack = COMMON.logMissingRegistryObjectForDatapack.get();

				this.allowHalloweenContent = COMMON.allowHalloweenContent.get();
				this.allowChristmasContent = COMMON.allowChristmasContent.get();

				this.zealLighterCost = COMMON.zealLighterCost.get();
				// Float division turns the 0 to 100 percent into a fraction, so 75 becomes 0.75F
				// and 100 becomes 1.0F.
				this.gatekeeperHouseChance = COMMON.gatekeeperHouseChance.get() / 100.0F;

				// Copied into a HashSet so isModAllowedForFeatureGen does a hashed lookup. Later
				// edits to the config list do not affect this copy until the next load.
				this.allowedModsForFeatureGen = new HashSet<>(COMMON.allowedModsForFeatureGen.get());

				// Invalid IDs map to a placeholder location that the registry filter drops
				this.allowedMobsForSpawning = COMMON.allowedMobsForSpawning.get().stream().map(s -> {
					try
					{
						// The ResourceLocation constructor throws ResourceLocationException on
						// illegal characters. Catching it per entry keeps one bad string from
						// aborting the whole load, and the warning logs the exception.
						return new ResourceLocation(s);
					}
					catch (ResourceLocationException e)
					{
						BlueSkies.LOGGER.warn("A mob spawn ID added to the blue skies config file contained improper characters ", e);
						return new ResourceLocation("minecraft:empty");
					}
				}).filter(ForgeRegistries.ENTITIES::containsKey).map(ForgeRegistries.ENTITIES::getValue).collect(Collectors.toCollection(HashSet::new));

				// Added after the stream so the defaults survive an empty or fully invalid list,
				// with duplicates absorbed by the set. Collecting into a HashSet is what makes
				// this addAll possible.
				this.allowedMobsForSpawning.addAll(defaultAllowedMobs);
			}
		}
	}
}
