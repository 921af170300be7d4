package com.zalrovia.blue_skies.world;

import com.zalrovia.blue_skies.world.biome_provider.provider.AbstractBiomeProvider;

import java.util.ArrayList;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.levelgen.NoiseSettings;

/**
 * The biome source of the mod's dimensions. Which biome stands where is decided by its
 * {@link AbstractBiomeProvider}; this only hands the provider's answer to the game.
 */
public abstract class SkiesBiomeSource extends BiomeSource
{
	public final Registry<Biome> biomeRegistry;
	public final long seed;
	/**
	 * The biomes the provider can name, by registry name.
	 */
	public final Map<ResourceLocation, Biome> allBiomes;
	public final NoiseSettings noiseSettings;
	public final AbstractBiomeProvider biomeProvider;

	public SkiesBiomeSource(Registry<Biome> biomeRegistry, long seed, Map<ResourceLocation, Biome> allBiomes, NoiseSettings noiseSettings, AbstractBiomeProvider biomeProvider)
	{
		// The base class gets its own list of the map's values, fixed at construction.
		super(new ArrayList<>(allBiomes.values()));
		this.biomeRegistry = biomeRegistry;
		this.seed = seed;
		this.allBiomes = allBiomes;
		this.noiseSettings = noiseSettings;
		this.biomeProvider = biomeProvider;
	}

	/**
	 * Each quarter position is the corner of a 4-block cell: quarter x 3 becomes block x 12, and
	 * -1 becomes -4, as the shift keeps the sign.
	 */
	@Override
	public Biome m_7204_(int x, int y, int z, Climate.Sampler sampler)
	{
		// The game asks in quarter positions, the provider answers in blocks. The climate plays no
		// part.
		return this.biomeProvider.getBiome(this.biomeRegistry, this.allBiomes, x << 2, y << 2, z << 2);
	}
}
