// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacementContext: the level and generator a placed feature is placed with, and the placed feature a biome check asks about.
package net.minecraft.world.level.levelgen.placement;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.WorldGenerationContext;

public class PlacementContext extends WorldGenerationContext
{
	private final WorldGenLevel level;
	private final ChunkGenerator generator;
	private final Optional<PlacedFeature> topFeature;

	public PlacementContext(WorldGenLevel level, ChunkGenerator generator, @Nullable PlacedFeature topFeature)
	{
		super(generator, level);
		this.level = level;
		this.generator = generator;
		this.topFeature = Optional.ofNullable(topFeature);
	}

	public int getHeight(Heightmap.Types type, int x, int z)
	{
		return this.level.m_6924_(type, x, z);
	}

	public WorldGenLevel getLevel()
	{
		return this.level;
	}

	public ChunkGenerator generator()
	{
		return this.generator;
	}

	public Optional<PlacedFeature> topFeature()
	{
		return this.topFeature;
	}
}
