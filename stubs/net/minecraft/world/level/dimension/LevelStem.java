// Stand-in for Minecraft's net.minecraft.world.level.dimension.LevelStem: a dimension's type and chunk generator, kept as given.
package net.minecraft.world.level.dimension;

import java.util.function.Supplier;

import net.minecraft.world.level.chunk.ChunkGenerator;

public final class LevelStem
{
	private final Supplier<DimensionType> type;
	private final ChunkGenerator generator;

	public LevelStem(Supplier<DimensionType> type, ChunkGenerator generator)
	{
		this.type = type;
		this.generator = generator;
	}

	public ChunkGenerator m_63990_()
	{
		return this.generator;
	}
}
