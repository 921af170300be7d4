/*
 * Helpers that map biomes to registry keys and to numeric ids. Key lookups go through the registry
 * the LevelAccessor exposes. Id lookups go through BuiltinRegistries.f_123865_. getKeyFromBiomeId
 * chains the two.
 */
package com.zalrovia.blue_skies.util;

import com.zalrovia.blue_skies.BlueSkies;

import java.util.Optional;

import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.biome.Biome;

public class BiomeUtil
{
	public static Optional<ResourceKey<Biome>> getOptionalKeyFromBiome(LevelAccessor world, Biome biomeIn) 
	{
		// Yields an empty Optional when the registry has no key for biomeIn; getKeyFromBiome turns
		// that case into a logged error.
		return world.m_5962_().m_175515_(Registry.f_122885_).m_7854_(biomeIn);
	}

	public static ResourceKey<Biome> getKeyFromBiome(LevelAccessor world, Biome biomeIn) 
	{
		Optional<ResourceKey<Biome>> biome = getOptionalKeyFromBiome(world, biomeIn);

		if (biome.isPresent()) 
		{
			return biome.get();
		} 
		else 
		{
			BlueSkies.LOGGER.error("Failed to get the registry key from " + biomeIn + ". This is not good!");
			// Callers get null rather than an exception when the key is missing.
			return null;
		}
	}

	public static Biome getBiomeFromId(int id) 
	{
		return BuiltinRegistries.f_123865_.m_7942_(id);
	}

	public static int getBiomeId(Biome biome) 
	{
		return BuiltinRegistries.f_123865_.m_7447_(biome);
	}

	public static int getBiomeId(ResourceKey<Biome> biomeKey) 
	{
		Biome biome = BuiltinRegistries.f_123865_.m_6246_(biomeKey);
		if (biome != null)
			return BuiltinRegistries.f_123865_.m_7447_(biome);
		BlueSkies.LOGGER.error("Could not find a biome with the key: {}", biomeKey.getRegistryName().toString());
		// A missing key is logged and answered with 0.
		return 0;
	}

	public static ResourceKey<Biome> getKeyFromBiomeId(LevelAccessor world, int biomeId)
	{
		// The id resolves through the built-in registry, but the key comes from the world's
		// registry.
		return getKeyFromBiome(world, getBiomeFromId(biomeId));
	}
}
