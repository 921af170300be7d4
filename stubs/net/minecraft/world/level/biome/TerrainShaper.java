// Stand-in for Minecraft's net.minecraft.world.level.biome.TerrainShaper: the splines that shape terrain from climate values (only held here).
package net.minecraft.world.level.biome;

public final class TerrainShaper
{
}
