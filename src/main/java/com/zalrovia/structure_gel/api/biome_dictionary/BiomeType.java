package com.zalrovia.structure_gel.api.biome_dictionary;

import com.zalrovia.structure_gel.api.registry.registrar.BiomeRegistrar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * A named group of biomes. A type covers the biomes given to it and every biome its parents
 * cover, so a broad type can be built out of narrower ones.
 */
public class BiomeType
{
	private final ResourceLocation name;
	/**
	 * The sets are kept as given, not copied, so a set filled later is still seen.
	 */
	private final List<Collection<ResourceLocation>> biomes = new ArrayList<>();
	private final List<BiomeType> parents = new ArrayList<>();

	protected BiomeType(ResourceLocation name)
	{
		this.name = name;
	}

	public static BiomeType create(ResourceLocation name)
	{
		return new BiomeType(name);
	}

	/**
	 * Adds biomes by their registrar names, which are known before the biomes are registered.
	 */
	public BiomeType biomes(BiomeRegistrar... biomes)
	{
		// The names are read once, here, into a list that cannot be changed, unlike the set
		// overload.
		this.biomes.add(Arrays.stream(biomes).map(BiomeRegistrar::getName).toList());
		return this;
	}

	/**
	 * Adds a set of biome names. The set itself is kept, so names added to it later belong to this
	 * type too.
	 */
	public BiomeType biomes(Set<ResourceLocation> biomes)
	{
		this.biomes.add(biomes);
		return this;
	}

	/**
	 * Adds every biome the given types cover, read each time this type is asked for its biomes.
	 */
	public BiomeType parents(BiomeType... parents)
	{
		// Parents are kept in order and not de-duplicated.
		this.parents.addAll(Arrays.asList(parents));
		return this;
	}

	public ResourceLocation getName()
	{
		return this.name;
	}

	@Override
	public String toString()
	{
		// Gives the name as namespace:path.
		return this.name.toString();
	}
}
