/*
 * Creates biome dictionary types and registers each one. Each type gets a key under the mod
 * namespace through create and then register. Chained calls on the returned type attach
 * SkiesBiomes registrars, parent types or location sets to it. All of this happens in the static
 * field initializers, which run when the class is first touched. Some fields read earlier fields
 * as parents, so the declaration order matters.
 */
package com.zalrovia.blue_skies.registries;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.structure_gel.api.biome_dictionary.BiomeDictionary;
import com.zalrovia.structure_gel.api.biome_dictionary.BiomeType;

public class SkiesBiomeDict
{
	/**
	 * Declared first because EVERBRIGHT_OCEAN names it as a parent. Inside a static initializer, a
	 * parent field must be assigned above the field that reads it. This type groups two biomes,
	 * DEEP_PEEKING_OCEAN and BRUMBLE_FOREST.
	 */
	public static final BiomeType EVERBRIGHT_DEEP_OCEAN = register(create("everbright_deep_ocean")).biomes(SkiesBiomes.DEEP_PEEKING_OCEAN, SkiesBiomes.BRUMBLE_FOREST);

	public static final BiomeType EVERBRIGHT_OCEAN = register(create("everbright_ocean")).biomes(SkiesBiomes.PEEKING_OCEAN).parents(EVERBRIGHT_DEEP_OCEAN);
	public static final BiomeType BRIGHTLANDS = register(create("brightlands")).biomes(SkiesBiomes.BRIGHTLANDS);
	public static final BiomeType SNOW_COVERED_PINES = register(create("snow_covered_pines")).biomes(SkiesBiomes.SNOW_COVERED_PINES);
	public static final BiomeType CALMING_SKIES = register(create("calming_skies")).biomes(SkiesBiomes.CALMING_SKIES);
	public static final BiomeType POLAR_HIGHLAND = register(create("polar_highland")).biomes(SkiesBiomes.POLAR_HIGHLAND);
	public static final BiomeType BRISK_MEADOW = register(create("brisk_meadow")).biomes(SkiesBiomes.BRISK_MEADOW);
	public static final BiomeType SLUSHLANDS = register(create("slushlands")).biomes(SkiesBiomes.SLUSHLANDS);
	public static final BiomeType FROSTBITTEN_FOREST = register(create("frostbitten_forest")).biomes(SkiesBiomes.FROSTBITTEN_FOREST, SkiesBiomes.FROSTBITTEN_FOREST_CLEARING);
	/**
	 * Has no biomes of its own and is built only from the three parent types declared above it.
	 */
	public static final BiomeType EVERBRIGHT_SNOWY = register(create("everbright_snowy")).parents(BRIGHTLANDS, SNOW_COVERED_PINES, FROSTBITTEN_FOREST);

	public static final BiomeType EVERDAWN_RIVER = register(create("everdawn_river")).biomes(SkiesBiomes.RISING_CREEK);
	public static final BiomeType CRYSTAL_DUNES = register(create("crystal_dunes")).biomes(SkiesBiomes.CRYSTAL_DUNES, SkiesBiomes.CRYSTAL_DUNES_SPIKES);
	public static final BiomeType CRYSTAL_ROUGHS = register(create("crystal_roughs")).biomes(SkiesBiomes.CRYSTAL_ROUGHS);
	public static final BiomeType SHADED_WOODLANDS = register(create("shaded_woodlands")).biomes(SkiesBiomes.SHADED_WOODLANDS);
	public static final BiomeType UNORTHODOX_VALLEY = register(create("unorthodox_valley")).biomes(SkiesBiomes.UNORTHODOX_VALLEY);
	public static final BiomeType SUNSET_MAPLE_FOREST = register(create("sunset_maple_forest")).biomes(SkiesBiomes.SUNSET_MAPLE_FOREST);
	public static final BiomeType SEARING_GRASSLAND = register(create("searing_grassland")).biomes(SkiesBiomes.SEARING_GRASSLAND);
	public static final BiomeType CRESCENT_ORCHARD = register(create("crescent_orchard")).biomes(SkiesBiomes.CRESCENT_ORCHARD, SkiesBiomes.CRESCENT_ORCHARD_LAKE);
	public static final BiomeType MOONLIT_RESERVOIR = register(create("moonlit_reservoir")).biomes(SkiesBiomes.MOONLIT_RESERVOIR);

	/**
	 * These two types take the location sets that SkiesBiomes.register fills during the biome
	 * registry event, instead of taking single registrars.
	 */
	public static final BiomeType EVERBRIGHT = register(create("everbright")).biomes(SkiesBiomes.EVERBRIGHT_LOCATIONS);
	public static final BiomeType EVERDAWN = register(create("everdawn")).biomes(SkiesBiomes.EVERDAWN_LOCATIONS);

	/**
	 * Calling this is enough to run every field initializer above. Later calls do nothing more,
	 * because class initialization runs only once.
	 */
	public static void init()
	{
		// just to get the class to register biomedict
	}

	/**
	 * The key becomes a mod-namespaced location through BlueSkies.locate before the type is
	 * created.
	 */
	private static BiomeType create(String key)
	{
		return BiomeType.create(BlueSkies.locate(key));
	}
	
	/**
	 * Returns whatever BiomeDictionary.register hands back, so the field initializers can keep
	 * chaining biomes and parents onto the result.
	 */
	private static BiomeType register(BiomeType type)
	{
		return BiomeDictionary.register(type);
	}
}
