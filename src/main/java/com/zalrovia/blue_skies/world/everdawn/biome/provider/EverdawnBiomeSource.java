/*
 * Biome source for the Everdawn dimension. The public constructor looks up eleven fixed biomes in
 * the registry and keys them by name. The private constructor passes that map, the seed and the
 * noise settings to the parent, together with an EverdawnBiomeProvider built from the same seed.
 * The codec stores only the registry, the seed and the noise settings, so the biome map is rebuilt
 * each time a source is decoded.
 */
package com.zalrovia.blue_skies.world.everdawn.biome.provider;

import com.zalrovia.blue_skies.registries.SkiesBiomes;
import com.zalrovia.blue_skies.world.SkiesBiomeSource;
import com.zalrovia.blue_skies.world.biome_provider.provider.EverdawnBiomeProvider;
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

public class EverdawnBiomeSource extends SkiesBiomeSource
{
   /**
    * The registry is resolved by lookup instead of being read from data, while seed and noise are
    * serialized fields; decoding goes through the public constructor.
    */
   public static final Codec<EverdawnBiomeSource> CODEC = RecordCodecBuilder.create((BiomeSourceInstance) -> BiomeSourceInstance.group(RegistryLookupCodec.m_135622_(Registry.f_122885_).forGetter((biomeSource) -> biomeSource.biomeRegistry), Codec.LONG.fieldOf("seed").stable().forGetter((biomeSource) -> biomeSource.seed), NoiseSettings.f_64507_.fieldOf("noise").forGetter((biomeSource) -> biomeSource.noiseSettings)).apply(BiomeSourceInstance, BiomeSourceInstance.stable(EverdawnBiomeSource::new)));

   public EverdawnBiomeSource(Registry<Biome> biomeRegistry, long seed, NoiseSettings noiseSettings)
   {
      // Collectors.toMap throws on a duplicate key, so each registrar in this list must have a
      // distinct name.
      this(biomeRegistry, seed, List.of(SkiesBiomes.UNORTHODOX_VALLEY, SkiesBiomes.SHADED_WOODLANDS, SkiesBiomes.CRYSTAL_DUNES, SkiesBiomes.CRYSTAL_DUNES_SPIKES, SkiesBiomes.CRYSTAL_ROUGHS, SkiesBiomes.SUNSET_MAPLE_FOREST, SkiesBiomes.MOONLIT_RESERVOIR, SkiesBiomes.SEARING_GRASSLAND, SkiesBiomes.CRESCENT_ORCHARD, SkiesBiomes.CRESCENT_ORCHARD_LAKE, SkiesBiomes.RISING_CREEK).stream().collect(Collectors.toMap(BiomeRegistrar::getName, r -> biomeRegistry.m_123013_(r.getKey()))), noiseSettings);
   }

   private EverdawnBiomeSource(Registry<Biome> biomeRegistry, long seed, Map<ResourceLocation, Biome> biomes, NoiseSettings noiseSettings)
   {
      super(biomeRegistry, seed, biomes, noiseSettings, new EverdawnBiomeProvider(seed, noiseSettings.f_158688_(), noiseSettings.f_64508_()));
   }

   @Override
   protected Codec<? extends BiomeSource> m_5820_()
   {
      return EverdawnBiomeSource.CODEC;
   }

   @Override
   public BiomeSource m_7206_(long seed)
   {
      // The resolved biome map and noise settings are reused and only the seed changes; the
      // private constructor builds a new provider from that seed.
      return new EverdawnBiomeSource(this.biomeRegistry, seed, this.allBiomes, this.noiseSettings);
   }
}
