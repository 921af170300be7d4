// Stand-in for Minecraft's net.minecraft.data.worldgen.TerrainProvider: the overworld terrain shapers.
package net.minecraft.data.worldgen;

import net.minecraft.world.level.biome.TerrainShaper;

public class TerrainProvider
{
	/**
	 * Ignores the flag; Minecraft shapes amplified terrain differently.
	 */
	public static TerrainShaper m_194816_(boolean amplified)
	{
		return new TerrainShaper();
	}
}
