// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkGenerator: a dimension's generator, with its biome source and base heights.
package net.minecraft.world.level.chunk;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureFeatureManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.StructureSettings;
import net.minecraft.world.level.levelgen.blending.Blender;

public abstract class ChunkGenerator
{
	protected final BiomeSource f_62137_;
	protected final BiomeSource f_62138_;
	private final StructureSettings settings;
	private final long strongholdSeed;

	public ChunkGenerator(BiomeSource biomeSource, StructureSettings settings)
	{
		this(biomeSource, biomeSource, settings, 0L);
	}

	public ChunkGenerator(BiomeSource biomeSource, BiomeSource runtimeBiomeSource, StructureSettings settings, long strongholdSeed)
	{
		this.f_62137_ = biomeSource;
		this.f_62138_ = runtimeBiomeSource;
		this.settings = settings;
		this.strongholdSeed = strongholdSeed;
	}

	protected abstract Codec<? extends ChunkGenerator> m_6909_();

	public StructureSettings m_62205_()
	{
		return this.settings;
	}

	public abstract ChunkGenerator m_6819_(long seed);

	public abstract CompletableFuture<ChunkAccess> m_183489_(Executor executor, Blender blender, StructureFeatureManager structureManager, ChunkAccess chunk);

	public abstract int m_142647_(int x, int z, Heightmap.Types type, LevelHeightAccessor level);

	public abstract NoiseColumn m_141914_(int x, int z, LevelHeightAccessor level);

	public int m_156179_(int x, int z, Heightmap.Types type, LevelHeightAccessor level)
	{
		return this.m_142647_(x, z, type, level) - 1;
	}

	public BiomeSource getBiomeSource()
	{
		return this.f_62138_;
	}
}
