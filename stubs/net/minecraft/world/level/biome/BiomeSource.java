// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeSource: a dimension's biome source, its codec and reseeding.
package net.minecraft.world.level.biome;

import java.util.List;

import com.mojang.serialization.Codec;

public abstract class BiomeSource
{
	public static final Codec<BiomeSource> f_47888_ = Codec.unit(() -> null);

	protected BiomeSource(List<Biome> biomes)
	{
	}

	protected abstract Codec<? extends BiomeSource> m_5820_();

	public abstract BiomeSource m_7206_(long seed);

	public abstract Biome m_7204_(int x, int y, int z, Climate.Sampler sampler);
}
