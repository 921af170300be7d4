package com.zalrovia.structure_gel.api.biome_dictionary;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * The registered biome types, and the types that group the game's own biomes. A type listed as
 * another's parent must be made first.
 */
public class BiomeDictionary
{
	/**
	 * Keeps types in registration order.
	 */
	private static final Map<ResourceLocation, BiomeType> TYPES = new LinkedHashMap<>();

	/**
	 * Fields are set in the order written, so a parent must be declared above the type naming it,
	 * or it would still be null there.
	 */
	public static final BiomeType PLAINS = register(vanilla("plains", "plains", "sunflower_plains"));
	public static final BiomeType SAVANNA = register(vanilla("savanna", "savanna", "savanna_plateau", "windswept_savanna"));
	/**
	 * A biome can belong to several types; grove and snowy_slopes are each in two.
	 */
	public static final BiomeType SNOWY_SPRUCE_FOREST = register(vanilla("snowy_spruce_forest", "snowy_taiga", "grove"));
	public static final BiomeType SPRUCE_FOREST = register(vanilla("spruce_forest", "taiga", "old_growth_pine_taiga", "old_growth_spruce_taiga"));
	/**
	 * Snowy ground of any kind; the snowy spruce forests come in through their type.
	 */
	public static final BiomeType SNOWY = register(vanilla("snowy", "snowy_plains", "ice_spikes", "snowy_slopes")).parents(SNOWY_SPRUCE_FOREST);
	public static final BiomeType MOUNTAIN = register(vanilla("mountain", "meadow", "grove", "snowy_slopes", "jagged_peaks", "frozen_peaks", "stony_peaks", "windswept_hills", "windswept_gravelly_hills", "windswept_forest"));

	/**
	 * Adds the type under its name, replacing a type of the same name, and hands it back.
	 */
	public static BiomeType register(BiomeType type)
	{
		// The type passed in is always returned, even when it replaced another.
		TYPES.put(type.getName(), type);
		return type;
	}

	private static BiomeType vanilla(String name, String... biomes)
	{
		Set<ResourceLocation> names = new LinkedHashSet<>();
		for (String biome : biomes)
			names.add(new ResourceLocation(biome));
		// Type names are in the structure_gel namespace.
		return BiomeType.create(new ResourceLocation("structure_gel", name)).biomes(names);
	}
}
