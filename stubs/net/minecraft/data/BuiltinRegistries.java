// Stand-in for Minecraft's net.minecraft.data.BuiltinRegistries: the built-in worldgen registries the mod uses.
package net.minecraft.data;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;

public class BuiltinRegistries
{
	public static final Registry<ConfiguredWorldCarver<?>> f_123860_ = new MappedRegistry<>(ResourceKey.m_135788_(new ResourceLocation("worldgen/configured_carver")));
	public static final Registry<Biome> f_123865_ = new MappedRegistry<>(Registry.f_122885_);
}
