// Stand-in for Minecraft's net.minecraft.world.level.levelgen.carver.CaveWorldCarver: the cave carver type; it carves nothing here.
package net.minecraft.world.level.levelgen.carver;

import java.util.Random;
import java.util.function.Function;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.CarvingMask;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Aquifer;

public class CaveWorldCarver extends WorldCarver<CaveCarverConfiguration>
{
	public CaveWorldCarver(Codec<CaveCarverConfiguration> codec)
	{
		super(codec);
	}

	/**
	 * Carves nothing and returns false, unlike the game's cave carver.
	 */
	@Override
	public boolean m_183279_(CarvingContext context, CaveCarverConfiguration config, ChunkAccess chunk, Function<BlockPos, Biome> biomeAccessor, Random random, Aquifer aquifer, ChunkPos chunkPos, CarvingMask carvingMask)
	{
		return false;
	}

	/**
	 * Always false here, where the game rolls the configured probability.
	 */
	@Override
	public boolean m_142512_(CaveCarverConfiguration config, Random random)
	{
		return false;
	}
}
