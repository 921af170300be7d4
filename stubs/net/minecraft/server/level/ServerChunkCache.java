// Stand-in for Minecraft's net.minecraft.server.level.ServerChunkCache: a server level's chunk source, holding its chunk generator, running the generator's steps when a chunk is first needed and making structure starts without them.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.chunk.ProtoChunk;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.StructureFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class ServerChunkCache extends ChunkSource
{
	private final ServerLevel level;
	@Nullable
	private final ChunkGenerator generator;
	private final Set<Long> structuresStarted = new HashSet<>();
	private final Set<Long> structuresStartedAround = new HashSet<>();
	private final Set<Long> terrainBuilt = new HashSet<>();
	private final Set<Long> decorated = new HashSet<>();
	private int generating;

	public ServerChunkCache(ServerLevel level, @Nullable ChunkGenerator generator)
	{
		this.level = level;
		this.generator = generator;
	}

	@Nullable
	public ChunkGenerator m_8481_()
	{
		return this.generator;
	}

	/**
	 * As the game does when the chunk holding the position is first needed: the terrain of it and
	 * the chunks around it, then its structure pieces and decoration. While a chunk is generated,
	 * the chunks its steps reach into are given their terrain only, so generating never spreads.
	 */
	public void generate(BlockPos pos)
	{
		int chunkX = pos.m_123341_() >> 4, chunkZ = pos.m_123343_() >> 4;
		if (this.generator == null || this.decorated.contains(ChunkPos.m_45589_(chunkX, chunkZ)))
			return;
		this.generating++;
		try
		{
			if (this.generating > 1)
				this.buildTerrain(chunkX, chunkZ);
			else
			{
				this.decorated.add(ChunkPos.m_45589_(chunkX, chunkZ));
				for (int x = -1; x <= 1; x++)
					for (int z = -1; z <= 1; z++)
						this.buildTerrain(chunkX + x, chunkZ + z);
				// Unlike the game, no mobs are spawned for the new chunk.
				this.generator.applyBiomeDecoration(this.level, new ChunkPos(chunkX, chunkZ), this.level.m_8595_());
			}
		}
		finally
		{
			this.generating--;
		}
	}

	/**
	 * The structure starts around the chunk, then its noise, surface and carvers, into the level.
	 */
	private void buildTerrain(int chunkX, int chunkZ)
	{
		if (!this.terrainBuilt.add(ChunkPos.m_45589_(chunkX, chunkZ)))
			return;
		this.createStructuresAround(chunkX, chunkZ);
		ChunkAccess chunk = this.generator.m_183489_(Runnable::run, null, this.level.m_8595_(), new ProtoChunk(new ChunkPos(chunkX, chunkZ), this.level)).join();
		this.generator.buildSurface(this.level, this.level.m_8595_(), chunk);
		this.generator.applyCarvers(this.level, this.level.m_7328_(), chunk, GenerationStep.Carving.AIR);
		for (BlockPos pos : BlockPos.m_121940_(new BlockPos(0, this.level.m_141937_(), 0), new BlockPos(15, this.level.m_151558_() - 1, 15)))
		{
			BlockState state = chunk.m_8055_(pos);
			if (!state.m_60795_())
				this.level.m_7731_(pos.m_142082_(chunkX << 4, 0, chunkZ << 4), state, 18);
		}
	}

	/**
	 * As the game does before it builds a chunk or says which structures reach into it: the
	 * structure starts of the chunks within 8 are made, without generating those chunks.
	 */
	public void createStructuresAround(int chunkX, int chunkZ)
	{
		if (this.generator == null || !this.structuresStartedAround.add(ChunkPos.m_45589_(chunkX, chunkZ)))
			return;
		for (int x = -8; x <= 8; x++)
			for (int z = -8; z <= 8; z++)
				this.createStructures(new ChunkPos(chunkX + x, chunkZ + z));
	}

	private void createStructures(ChunkPos chunkPos)
	{
		if (this.structuresStarted.add(ChunkPos.m_45589_(chunkPos.f_45578_, chunkPos.f_45579_)))
			this.generator.createStructures(this.level.m_8595_(), chunkPos, this.level.m_142572_().m_129909_(), this.level.m_7328_(), this.level);
	}

	/**
	 * As the game's structure search does: the chunks the structure's placement picks, ring by ring
	 * of its grid cells out from the position, each given its structure starts without being
	 * generated, until one holds a start; skipping starts a search has already led to where asked.
	 */
	@Nullable
	public BlockPos findNearestMapFeature(StructureFeature<?> structure, BlockPos pos, int radius, boolean skipExisting)
	{
		StructureFeatureConfiguration config = this.generator == null ? null : this.generator.m_62205_().m_64590_().get(structure);
		if (config == null)
			return null;
		int spacing = config.spacing();
		for (int ring = 0; ring <= radius; ring++)
			for (int x = -ring; x <= ring; x++)
				for (int z = -ring; z <= ring; z++)
				{
					if (Math.abs(x) != ring && Math.abs(z) != ring)
						continue;
					ChunkPos candidate = structure.m_191122_(config, this.level.m_7328_(), (pos.m_123341_() >> 4) + spacing * x, (pos.m_123343_() >> 4) + spacing * z);
					this.createStructures(candidate);
					for (StructureStart<?> start : this.level.m_8595_().startsReaching(candidate, structure))
						if (start.getChunkPos().equals(candidate) && (!skipExisting || start.canBeReferenced()))
						{
							if (skipExisting)
								start.addReference();
							return new BlockPos(candidate.f_45578_ << 4, 0, candidate.f_45579_ << 4);
						}
				}
		return null;
	}
}
