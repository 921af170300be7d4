package com.zalrovia.blue_skies.world.biome_provider.biomes;

import com.zalrovia.blue_skies.BlueSkies;

import net.minecraft.resources.ResourceLocation;

/**
 * The int id of every biome the biome providers work with, and the {@link BiomeData} and registry
 * name behind each. Ids index straight into the tables below, so they run from 0 without gaps.
 */
public class BiomeIds
{
	/**
	 * How warm a biome is relative to the others of its dimension, not its game temperature. The
	 * temperature noise picks one of these for each area, and the land or ocean biomes listed under
	 * it fill that area.
	 */
	public enum Temperature
	{
		FROZEN, COLD, NEUTRAL, WARM, HOT
	}

	// @formatter:off
	// Placeholders the layout starts from; ASSIGN_BIOMES replaces them with the dimension's own biomes
	public static final int
					PLAINS = 0,
					OCEAN = 1,
					DEEP_OCEAN = 2,

					// Everbright
					CALMING_SKIES = 3,
					BRIGHTLANDS = 4,
					SHALLOW_BRIGHTLANDS = 5,
					SLUSHLANDS = 6,
					FROSTBITTEN_FOREST = 7,
					FROSTBITTEN_FOREST_CLEARING = 8,
					PEEKING_OCEAN = 9,
					DEEP_PEEKING_OCEAN = 10,
					BRUMBLE_FOREST = 11,
					MIDDAY_SHORE = 12,
					SNOW_COVERED_PINES = 13,
					BRISK_MEADOW = 14,
					POLAR_HIGHLAND = 15,

					// Everdawn
					UNORTHODOX_VALLEY = 16,
					SHADED_WOODLANDS = 17,
					CRYSTAL_DUNES = 18,
					CRYSTAL_DUNES_SPIKES = 19,
					SUNSET_MAPLE_FOREST = 20,
					RISING_CREEK = 21,
					RISING_CREEK_EDGE = 22,
					MOONLIT_RESERVOIR = 23,
					CRYSTAL_ROUGHS = 24,
					SEARING_GRASSLAND = 25,
					CRESCENT_ORCHARD = 26,
					CRESCENT_ORCHARD_LAKE = 27;
	// @formatter:on

	private static final int COUNT = 28;

	/**
	 * Ids index these arrays directly. An id of COUNT or above throws while the class loads, so a
	 * new biome needs COUNT raised too.
	 */
	private static final BiomeData[] DATA = new BiomeData[COUNT];
	private static final ResourceLocation[] NAMES = new ResourceLocation[COUNT];

	/**
	 * Every id from 0 to 27 is registered here. Any other id has no data or name.
	 */
	static
	{
		// The placeholders never reach a baked region, so they keep the vanilla names
		register(PLAINS, new ResourceLocation("plains"), BiomeData.builder(70, 8));
		// Each shallow ocean names its deep form and each deep ocean its shallow form.
		register(OCEAN, new ResourceLocation("ocean"), BiomeData.builder(45, 6).isShallowOcean(() -> DEEP_OCEAN));
		register(DEEP_OCEAN, new ResourceLocation("deep_ocean"), BiomeData.builder(30, 6).isDeepOcean(() -> OCEAN));

		// Everbright. Heights sit around the sea level of 63: oceans below it, land above.
		register(CALMING_SKIES, "calming_skies", BiomeData.builder(72, 12).temperatures(Temperature.NEUTRAL));
		// Brightlands meets the sea through its shallow form instead of a beach
		register(BRIGHTLANDS, "brightlands", BiomeData.builder(68, 6).temperatures(Temperature.COLD, Temperature.FROZEN).noBeaches());
		// The alias gives it the same registry name as BRIGHTLANDS. Its base of 60 is below the
		// sea level of 63, so it stays a flooded shelf.
		register(SHALLOW_BRIGHTLANDS, "brightlands", BiomeData.builder(60, 2).alias(BRIGHTLANDS).noBeaches());
		register(SLUSHLANDS, "slushlands", BiomeData.builder(66, 4).temperatures(Temperature.WARM, Temperature.HOT));
		register(FROSTBITTEN_FOREST, "frostbitten_forest", BiomeData.builder(75, 14).temperatures(Temperature.FROZEN));
		register(FROSTBITTEN_FOREST_CLEARING, "frostbitten_forest_clearing", BiomeData.builder(73, 6).temperatures(Temperature.FROZEN));
		register(PEEKING_OCEAN, "peeking_ocean", BiomeData.builder(45, 8).isShallowOcean(() -> DEEP_PEEKING_OCEAN));
		register(DEEP_PEEKING_OCEAN, "deep_peeking_ocean", BiomeData.builder(28, 10).isDeepOcean(() -> PEEKING_OCEAN));
		// Registered as a deep ocean that leads back to PEEKING_OCEAN. ASSIGN_SUB_BIOMES carves it
		// out of DEEP_PEEKING_OCEAN, so it takes that biome's place as deep water.
		register(BRUMBLE_FOREST, "brumble_forest", BiomeData.builder(30, 10).isDeepOcean(() -> PEEKING_OCEAN));
		// A shore has beaches itself, so each ADD_BRIGHT_BEACH pass widens it by one pixel
		register(MIDDAY_SHORE, "midday_shore", BiomeData.builder(65, 2));
		register(SNOW_COVERED_PINES, "snow_covered_pines", BiomeData.builder(80, 20).temperatures(Temperature.COLD));
		register(BRISK_MEADOW, "brisk_meadow", BiomeData.builder(72, 8).temperatures(Temperature.NEUTRAL, Temperature.WARM));
		register(POLAR_HIGHLAND, "polar_highland", BiomeData.builder(95, 40).temperatures(Temperature.NEUTRAL, Temperature.COLD).pointiness(1).steps(6, 24, 0.4D).roughness(3));

		// Everdawn. Its rising creek is the only water it generates, as rivers.
		register(UNORTHODOX_VALLEY, "unorthodox_valley", BiomeData.builder(80, 24).temperatures(Temperature.NEUTRAL).valleyDepth(20).biomeBasedChunkGen(BiomeBasedChunkGen.UNORTHODX_VALLEY));
		register(SHADED_WOODLANDS, "shaded_woodlands", BiomeData.builder(74, 12).temperatures(Temperature.FROZEN, Temperature.COLD));
		register(CRYSTAL_DUNES, "crystal_dunes", BiomeData.builder(70, 12).temperatures(Temperature.HOT));
		register(CRYSTAL_DUNES_SPIKES, "crystal_dunes_spikes", BiomeData.builder(72, 16).temperatures(Temperature.HOT).pointiness(2));
		register(SUNSET_MAPLE_FOREST, "sunset_maple_forest", BiomeData.builder(76, 16).temperatures(Temperature.NEUTRAL, Temperature.WARM));
		// The creek names itself as its deep form, so it has no separate deep counterpart.
		register(RISING_CREEK, "rising_creek", BiomeData.builder(54, 4).isShallowOcean(() -> RISING_CREEK));
		// The banks ADD_DAWN_RIVER_EDGE lays beside a creek belong to the creek
		register(RISING_CREEK_EDGE, "rising_creek", BiomeData.builder(60, 2).alias(RISING_CREEK));
		register(MOONLIT_RESERVOIR, "moonlit_reservoir", BiomeData.builder(66, 10).temperatures(Temperature.COLD, Temperature.NEUTRAL).steps(4, 16, 0.2D).cantBecomeRiver());
		register(CRYSTAL_ROUGHS, "crystal_roughs", BiomeData.builder(84, 26).temperatures(Temperature.WARM, Temperature.HOT).roughness(4));
		register(SEARING_GRASSLAND, "searing_grassland", BiomeData.builder(70, 6).temperatures(Temperature.WARM, Temperature.HOT));
		register(CRESCENT_ORCHARD, "crescent_orchard", BiomeData.builder(72, 8).temperatures(Temperature.COLD, Temperature.NEUTRAL));
		// Sits below the sea level, so it fills with water
		register(CRESCENT_ORCHARD_LAKE, "crescent_orchard_lake", BiomeData.builder(56, 4).temperatures(Temperature.COLD, Temperature.NEUTRAL).noBeaches().cantBecomeRiver());
	}

	private static void register(int id, String name, BiomeData.Builder builder)
	{
		// Names given as strings are located in the mod's namespace; the ResourceLocation overload
		// keeps names as given.
		register(id, BlueSkies.locate(name), builder);
	}

	private static void register(int id, ResourceLocation name, BiomeData.Builder builder)
	{
		// Registering an id a second time silently replaces its data and name.
		DATA[id] = builder.build(id, name);
		NAMES[id] = name;
	}

	/**
	 * @return The data of the biome with this id
	 */
	public static BiomeData getData(int id)
	{
		// Nothing checks the id beyond the array bounds. An id outside 0 to 27 throws.
		return DATA[id];
	}

	/**
	 * @return The registry name of the biome with this id. An alias shares the name of the biome
	 *         it stands for.
	 */
	public static ResourceLocation getName(int id)
	{
		return NAMES[id];
	}
}
