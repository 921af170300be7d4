/*
 * Supplies the Everbright dimension's biomes from a fixed set of twelve entries, each looked up in
 * the biome registry under its registrar name. The resulting name-to-biome map, the seed and the
 * noise settings go to the SkiesBiomeSource superclass together with an EverbrightBiomeProvider
 * built from the same seed. CODEC rebuilds an instance from the registry, a "seed" long and a
 * "noise" settings field.
 */
package com.zalrovia.blue_skies.world.everbright.biome.provider;

import com.zalrovia.blue_skies.registries.SkiesBiomes;
import com.zalrovia.blue_skies.world.SkiesBiomeSource;
import com.zalrovia.blue_skies.world.biome_provider.provider.EverbrightBiomeProvider;
import com.zalrovia.structure_gel.api.registry.registrar.BiomeRegistrar;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.Registry;
import net.minecraft.resources.RegistryLookupCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.NoiseSettings;

public class EverbrightBiomeSource extends SkiesBiomeSource
{
	/**
	 * Encodes and decodes through the biomeRegistry, seed and noiseSettings fields, and decodes by
	 * calling the public constructor, so the biome map is always rebuilt from the fixed list.
	 */
	public static final Codec<EverbrightBiomeSource> CODEC = RecordCodecBuilder.create((instance) -> instance.group(RegistryLookupCodec.m_135622_(Registry.f_122885_).forGetter((biomeSource) -> biomeSource.biomeRegistry), Codec.LONG.fieldOf("seed").stable().forGetter((biomeSource) -> biomeSource.seed), NoiseSettings.f_64507_.fieldOf("noise").forGetter((biomeSource) -> biomeSource.noiseSettings)).apply(instance, instance.stable((registry, seed, noise) -> new EverbrightBiomeSource(registry, seed, noise))));

	public EverbrightBiomeSource(Registry<Biome> biomeRegistry, long seed, NoiseSettings noiseSettings)
	{
		// Collectors.toMap throws IllegalStateException if two entries share a name, so each
		// listed registrar must have a distinct name.
		this(biomeRegistry, seed, List.of(SkiesBiomes.CALMING_SKIES, SkiesBiomes.BRIGHTLANDS, SkiesBiomes.FROSTBITTEN_FOREST, SkiesBiomes.SLUSHLANDS, SkiesBiomes.PEEKING_OCEAN, SkiesBiomes.DEEP_PEEKING_OCEAN, SkiesBiomes.BRUMBLE_FOREST, SkiesBiomes.POLAR_HIGHLAND, SkiesBiomes.BRISK_MEADOW, SkiesBiomes.FROSTBITTEN_FOREST_CLEARING, SkiesBiomes.MIDDAY_SHORE, SkiesBiomes.SNOW_COVERED_PINES).stream().collect(Collectors.toMap(BiomeRegistrar::getName, r -> biomeRegistry.m_123013_(r.getKey()))), noiseSettings);
	}

	private EverbrightBiomeSource(Registry<Biome> biomeRegistry, long seed, Map<ResourceLocation, Biome> biomes, NoiseSettings noiseSettings)
	{
		// The provider gets the same seed as the source plus two values read from the noise
		// settings.
		super(biomeRegistry, seed, biomes, noiseSettings, new EverbrightBiomeProvider(seed, noiseSettings.f_158688_(), noiseSettings.f_64508_()));
	}

	@Override
	protected Codec<? extends BiomeSource> m_5820_()
	{
		return CODEC;
	}

	@Override
	public BiomeSource m_7206_(long seed)
	{
		// Copies this source under a new seed and reuses the existing allBiomes map instead of
		// looking every biome up in the registry again.
		return new EverbrightBiomeSource(this.biomeRegistry, seed, this.allBiomes, this.noiseSettings);
	}
}
