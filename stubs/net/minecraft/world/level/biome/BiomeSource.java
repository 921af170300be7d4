// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeSource: the biomes a dimension can hold, and its codec and reseeding.
package net.minecraft.world.level.biome;

import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.google.common.collect.ImmutableSet;
import com.mojang.serialization.Codec;

public abstract class BiomeSource
{
	public static final Codec<BiomeSource> f_47888_ = Codec.unit(() -> null);

	protected final Set<Biome> f_47891_;

	protected BiomeSource(Stream<Supplier<Biome>> biomes)
	{
		this(biomes.map(Supplier::get).collect(Collectors.toList()));
	}

	protected BiomeSource(List<Biome> biomes)
	{
		this.f_47891_ = ImmutableSet.copyOf(biomes);
	}

	protected abstract Codec<? extends BiomeSource> m_5820_();

	public abstract BiomeSource m_7206_(long seed);

	public abstract Biome m_7204_(int x, int y, int z, Climate.Sampler sampler);
}
