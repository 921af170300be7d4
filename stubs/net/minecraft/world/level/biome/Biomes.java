// Stand-in for Minecraft's net.minecraft.world.level.biome.Biomes: keys of the vanilla biomes the mod names.
package net.minecraft.world.level.biome;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public abstract class Biomes
{
	public static final ResourceKey<Biome> f_48202_ = ResourceKey.m_135785_(Registry.f_122885_, new ResourceLocation("plains"));
}
