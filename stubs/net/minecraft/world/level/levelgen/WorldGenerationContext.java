// Stand-in for Minecraft's net.minecraft.world.level.levelgen.WorldGenerationContext: the lowest y and depth of the generated world.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class WorldGenerationContext
{
	private final int minY;
	private final int height;

	/**
	 * Ignores the generator, unlike Minecraft.
	 */
	public WorldGenerationContext(ChunkGenerator generator, LevelHeightAccessor level)
	{
		this.minY = level.m_141937_();
		this.height = level.m_141928_();
	}

	public int m_142201_()
	{
		return this.minY;
	}

	public int m_142208_()
	{
		return this.height;
	}
}
