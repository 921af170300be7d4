// Stand-in for Minecraft's net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver: a carver with its configuration; carving runs the carver with it.
package net.minecraft.world.level.levelgen.carver;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.CarvingMask;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Aquifer;

public class ConfiguredWorldCarver<WC extends CarverConfiguration>
{
	private final WorldCarver<WC> worldCarver;
	private final WC config;

	public ConfiguredWorldCarver(WorldCarver<WC> worldCarver, WC config)
	{
		this.worldCarver = worldCarver;
		this.config = config;
	}

	public boolean isStartChunk(Random random)
	{
		return this.worldCarver.m_142512_(this.config, random);
	}

	public boolean carve(CarvingContext context, ChunkAccess chunk, Function<BlockPos, Biome> biomeAccessor, Random random, Aquifer aquifer, ChunkPos chunkPos, CarvingMask carvingMask)
	{
		return this.worldCarver.m_183279_(context, this.config, chunk, biomeAccessor, random, aquifer, chunkPos, carvingMask);
	}
}
