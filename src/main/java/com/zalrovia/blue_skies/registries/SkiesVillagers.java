/*
 * Defines six villager professions and seven villager types, and wires them into the game's static
 * tables. The profession fields are built when the class loads, so init, which handles the
 * profession registry event, can register those same objects. init then keys trade maps, gift loot
 * tables and item entries by profession or item in static maps on VillagerTrades, GiveGiftToHero
 * and Villager. initVillagerTypes must assign the type fields through registerType before
 * putTypeToBiome reads them; otherwise null would be stored per biome.
 */
package com.zalrovia.blue_skies.registries;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.data.providers.SkiesLootProv;
import com.zalrovia.blue_skies.entities.villager.SkiesVillagerTrades;
import com.zalrovia.structure_gel.api.util.GelCollectors;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.behavior.GiveGiftToHero;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.RegistryEvent;

public class SkiesVillagers
{
	/**
	 * Each profession name here matches the name init registers it under, and only SHOVELER gets
	 * related world blocks; the rest pass two empty sets.
	 */
	public static final VillagerProfession STARGAZER = createProfession("stargazer", SkiesPoiTypes.STAR_EMITTER, ImmutableSet.of(), ImmutableSet.of(), SkiesSounds.ENTITY_VILLAGER_WORK_STARGAZER);
	public static final VillagerProfession WRANGLER = createProfession("wrangler", SkiesPoiTypes.TROUGH, ImmutableSet.of(), ImmutableSet.of(), SkiesSounds.ENTITY_VILLAGER_WORK_WRANGLER);
	/**
	 * The second block is the vanilla Blocks.f_50125_, used as it stands beside the turquoise
	 * dirt.
	 */
	public static final VillagerProfession SHOVELER = createProfession("shoveler", SkiesPoiTypes.TOOL_BOX, ImmutableSet.of(), ImmutableSet.of(SkiesBlocks.coarse_turquoise_dirt, Blocks.f_50125_), SkiesSounds.ENTITY_VILLAGER_WORK_SHOVELER);
	public static final VillagerProfession NIGHTWATCHER = createProfession("nightwatcher", SkiesPoiTypes.BAG_OF_SPOILS, ImmutableSet.of(), ImmutableSet.of(), SkiesSounds.ENTITY_VILLAGER_WORK_NIGHTWATCHER);
	public static final VillagerProfession SUMMONER = createProfession("summoner", SkiesPoiTypes.SUMMONING_TABLE, ImmutableSet.of(), ImmutableSet.of(), SkiesSounds.ENTITY_VILLAGER_WORK_SUMMONER);
	public static final VillagerProfession ALCHEMIST = createProfession("alchemist", SkiesPoiTypes.ALCHEMY_TABLE, ImmutableSet.of(), ImmutableSet.of(), SkiesSounds.ENTITY_VILLAGER_WORK_ALCHEMIST);

	/**
	 * Registers the six professions in the event's registry. It then stores a trade map and a gift
	 * loot table keyed by each profession object, and adds crop and food items to Villager's
	 * static collections.
	 */
	@SuppressWarnings("deprecation")
	public static void init(RegistryEvent.Register<VillagerProfession> event)
	{
		SkiesRegistry.register(event.getRegistry(), "stargazer", STARGAZER);
		SkiesRegistry.register(event.getRegistry(), "wrangler", WRANGLER);
		SkiesRegistry.register(event.getRegistry(), "shoveler", SHOVELER);
		SkiesRegistry.register(event.getRegistry(), "nightwatcher", NIGHTWATCHER);
		SkiesRegistry.register(event.getRegistry(), "summoner", SUMMONER);
		SkiesRegistry.register(event.getRegistry(), "alchemist", ALCHEMIST);

		registerTrades(STARGAZER, SkiesVillagerTrades.STARGAZER_OFFERS);
		registerTrades(WRANGLER, SkiesVillagerTrades.WRANGLER_OFFERS);
		registerTrades(SHOVELER, SkiesVillagerTrades.SHOVELER_OFFERS);
		registerTrades(NIGHTWATCHER, SkiesVillagerTrades.NIGHTWATCHER_OFFERS);
		registerTrades(SUMMONER, SkiesVillagerTrades.SUMMONER_OFFERS);
		registerTrades(ALCHEMIST, SkiesVillagerTrades.ALCHEMIST_OFFERS);

		registerGifts(STARGAZER, SkiesLootProv.STARGAZER_GIFTS);
		registerGifts(WRANGLER, SkiesLootProv.WRANGLER_GIFTS);
		registerGifts(SHOVELER, SkiesLootProv.SHOVELER_GIFTS);
		registerGifts(SUMMONER, SkiesLootProv.SUMMONER_GIFTS);
		registerGifts(ALCHEMIST, SkiesLootProv.ALCHEMIST_GIFTS);

		// Efficiency is 1 or 2 per food item. Because initFoodItem also calls initItemPickup, each
		// food item lands in both collections, while the seed items only reach the pickup set.
		initFoodItem(SkiesItems.solnut, 1);
		initFoodItem(SkiesItems.cryo_root, 1);

		initItemPickup(SkiesItems.winter_leaf_seeds);
		initFoodItem(SkiesItems.winter_leaves, 2);
		initItemPickup(SkiesItems.pine_fruit_seeds);
		initFoodItem(SkiesItems.pine_fruit, 2);
		initItemPickup(SkiesItems.fiery_bean_seeds);
		initFoodItem(SkiesItems.fiery_beans, 1);
		initItemPickup(SkiesItems.scalefruit_seeds);
		initFoodItem(SkiesItems.scalefruit, 2);
	}

	/**
	 * Gains one entry per registerType call; nothing here removes entries.
	 */
	public static final Set<VillagerType> SKIES_TYPES = Sets.newHashSet();
	/**
	 * These stay null until initVillagerTypes assigns them.
	 */
	public static VillagerType CALMING_SKIES, BRIGHTLANDS, SLUSHLANDS, UNORTHODOX_VALLEY, SHADED_WOODLANDS, CRYSTAL_DUNES, SUNSET_MAPLE_FOREST;

	/**
	 * Registers the types first, then maps biome keys to them. Several biomes share a type:
	 * SNOW_COVERED_PINES and FROSTBITTEN_FOREST both map to BRIGHTLANDS.
	 */
	@SuppressWarnings("deprecation")
	public static void initVillagerTypes()
	{
		// Logs the current size of the profession trade map at debug level; nothing reads this
		// value.
		BlueSkies.LOGGER.debug("Registering villager types: " + VillagerTrades.f_35627_.size());

		CALMING_SKIES = registerType("calming_skies");
		BRIGHTLANDS = registerType("brightlands");
		SLUSHLANDS = registerType("slushlands");
		UNORTHODOX_VALLEY = registerType("unorthodox_valley");
		SHADED_WOODLANDS = registerType("shaded_woodlands");
		CRYSTAL_DUNES = registerType("crystal_dunes");
		SUNSET_MAPLE_FOREST = registerType("sunset_maple_forest");

		putTypeToBiome(SkiesBiomes.CALMING_SKIES.getKey(), CALMING_SKIES);
		putTypeToBiome(SkiesBiomes.BRIGHTLANDS.getKey(), BRIGHTLANDS);
		putTypeToBiome(SkiesBiomes.SNOW_COVERED_PINES.getKey(), BRIGHTLANDS);
		putTypeToBiome(SkiesBiomes.FROSTBITTEN_FOREST.getKey(), BRIGHTLANDS);
		putTypeToBiome(SkiesBiomes.MIDDAY_SHORE.getKey(), CALMING_SKIES);
		putTypeToBiome(SkiesBiomes.PEEKING_OCEAN.getKey(), CALMING_SKIES);
		putTypeToBiome(SkiesBiomes.SLUSHLANDS.getKey(), SLUSHLANDS);
		putTypeToBiome(SkiesBiomes.POLAR_HIGHLAND.getKey(), CALMING_SKIES);
		putTypeToBiome(SkiesBiomes.BRISK_MEADOW.getKey(), CALMING_SKIES);
		putTypeToBiome(SkiesBiomes.DEEP_PEEKING_OCEAN.getKey(), CALMING_SKIES);

		putTypeToBiome(SkiesBiomes.UNORTHODOX_VALLEY.getKey(), UNORTHODOX_VALLEY);

		putTypeToBiome(SkiesBiomes.SHADED_WOODLANDS.getKey(), SHADED_WOODLANDS);

		putTypeToBiome(SkiesBiomes.CRYSTAL_DUNES.getKey(), CRYSTAL_DUNES);

		putTypeToBiome(SkiesBiomes.SUNSET_MAPLE_FOREST.getKey(), SUNSET_MAPLE_FOREST);

		putTypeToBiome(SkiesBiomes.MOONLIT_RESERVOIR.getKey(), SHADED_WOODLANDS);
		putTypeToBiome(SkiesBiomes.RISING_CREEK.getKey(), UNORTHODOX_VALLEY);
		putTypeToBiome(SkiesBiomes.CRYSTAL_ROUGHS.getKey(), CRYSTAL_DUNES);
		putTypeToBiome(SkiesBiomes.SEARING_GRASSLAND.getKey(), SUNSET_MAPLE_FOREST);
		putTypeToBiome(SkiesBiomes.CRESCENT_ORCHARD.getKey(), UNORTHODOX_VALLEY);
	}

	/**
	 * A later call with the same biome key replaces the type stored for it.
	 */
	public static void putTypeToBiome(ResourceKey<Biome> biomeIn, VillagerType type)
	{
		VillagerType.f_35827_.put(biomeIn, type);
	}

	/**
	 * The map is stored per profession object, so the instance passed here must be the one
	 * registered in init.
	 */
	public static void registerTrades(VillagerProfession prof, Int2ObjectMap<VillagerTrades.ItemListing[]> tradeMap)
	{
		VillagerTrades.f_35627_.put(prof, tradeMap);
	}

	public static void registerGifts(VillagerProfession prof, ResourceLocation giftTable)
	{
		GiveGiftToHero.f_147550_.put(prof, giftTable);
	}

	/**
	 * The VillagerType keeps the bare key as its name, while its registry id comes from
	 * BlueSkies.locate(key). For "brightlands" the type is named "brightlands" under the mod's
	 * namespaced id.
	 */
	public static VillagerType registerType(String key)
	{
		VillagerType type = Registry.m_122965_(Registry.f_122868_, BlueSkies.locate(key), new VillagerType(key));
		SKIES_TYPES.add(type);
		return type;
	}

	/**
	 * Passes its arguments straight to the constructor; the registry id is supplied later by init,
	 * not here.
	 */
	public static VillagerProfession createProfession(String name, PoiType pointOfInterest, ImmutableSet<Item> specificItems, ImmutableSet<Block> relatedWorldBlocks, SoundEvent sound)
	{
		return new VillagerProfession(name, pointOfInterest, specificItems, relatedWorldBlocks, sound);
	}

	static void initItemPickup(Item item)
	{
		GelCollectors.addToSet(Villager.f_35372_, item);
	}

	/**
	 * Puts item to efficiency into Villager's static map, then adds the item to the pickup set.
	 */
	static void initFoodItem(Item item, int efficiency)
	{
		GelCollectors.addToMap(Villager.f_35369_, item, efficiency);
		initItemPickup(item);
	}

}
