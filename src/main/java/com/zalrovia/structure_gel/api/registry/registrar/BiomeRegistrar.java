package com.zalrovia.structure_gel.api.registry.registrar;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Holds a biome's name and how to make it. The biome itself is made only when it is registered, so
 * the features it names can be registered first.
 */
public class BiomeRegistrar
{
	private final ResourceLocation name;
	private final ResourceKey<Biome> key;
	private final Supplier<Biome> biomeFactory;
	private Biome biome;

	public BiomeRegistrar(ResourceLocation name, Supplier<Biome> biomeFactory)
	{
		this.name = name;
		// Built from the name alone, so it exists before the biome does and never changes.
		this.key = ResourceKey.m_135785_(Registry.f_122885_, name);
		this.biomeFactory = biomeFactory;
	}

	/**
	 * Makes the biome and registers it under this registrar's name. Call it once, from the biome
	 * registry event.
	 */
	public void handleForge(IForgeRegistry<Biome> registry)
	{
		// The factory runs here and not in the constructor. Calling this again would make and
		// register a second biome under the same name.
		this.biome = this.biomeFactory.get();
		this.biome.setRegistryName(this.name);
		registry.register(this.biome);
	}

	/**
	 * Null until handleForge has run.
	 */
	public Biome getBiome()
	{
		return this.biome;
	}

	/**
	 * Known from the start, so it can be used before the biome exists.
	 */
	public ResourceKey<Biome> getKey()
	{
		return this.key;
	}

	public ResourceLocation getName()
	{
		return this.name;
	}
}
