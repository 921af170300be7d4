// Stand-in for Minecraft's net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator: the overworld's generator, with its biome source, seed and structures; it shapes no terrain here.
package net.minecraft.world.level.levelgen;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureFeatureManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.blending.Blender;

public final class NoiseBasedChunkGenerator extends ChunkGenerator
{
	public NoiseBasedChunkGenerator(@Nullable BiomeSource biomeSource, long seed, StructureSettings settings)
	{
		super(biomeSource, biomeSource, settings, seed);
	}

	@Override
	protected Codec<? extends ChunkGenerator> m_6909_()
	{
		return Codec.unit(this);
	}

	@Override
	public ChunkGenerator m_6819_(long seed)
	{
		return new NoiseBasedChunkGenerator(this.f_62137_ == null ? null : this.f_62137_.m_7206_(seed), seed, this.m_62205_());
	}

	@Override
	public CompletableFuture<ChunkAccess> m_183489_(Executor executor, Blender blender, StructureFeatureManager structureManager, ChunkAccess chunk)
	{
		return CompletableFuture.completedFuture(chunk);
	}

	/**
	 * Every column gives the lowest y as its base height and an empty block column, where the game
	 * derives both from its noise.
	 */
	@Override
	public int m_142647_(int x, int z, Heightmap.Types type, LevelHeightAccessor level)
	{
		return level.m_141937_();
	}

	@Override
	public NoiseColumn m_141914_(int x, int z, LevelHeightAccessor level)
	{
		return new NoiseColumn(level.m_141937_(), new BlockState[0]);
	}
}
