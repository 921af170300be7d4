package com.zalrovia.blue_skies.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.zalrovia.blue_skies.world.biome_provider.provider.AbstractBiomeProvider;
import com.zalrovia.blue_skies.world.biome_provider.provider.EverbrightBiomeProvider;
import com.mojang.serialization.Codec;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ProtoChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.NoiseSettings;

import org.junit.jupiter.api.Test;

class SkiesChunkGeneratorTest
{
	private static final int SEA_LEVEL = 63;
	private static final BlockState STONE = Blocks.f_50069_.m_49966_(), WATER = Blocks.f_49990_.m_49966_(), AIR = Blocks.f_50016_.m_49966_();

	private static final LevelHeightAccessor LEVEL = new LevelHeightAccessor()
	{
		@Override
		public int m_141928_()
		{
			return 384;
		}

		@Override
		public int m_141937_()
		{
			return 0;
		}
	};

	/**
	 * The Everbright's provider in a biome source of its own, since the mod's needs the biome
	 * registrars.
	 */
	private static class TestBiomeSource extends SkiesBiomeSource
	{
		TestBiomeSource(long seed)
		{
			super(null, seed, Map.of(), null, new EverbrightBiomeProvider(seed, 0, 384));
		}

		@Override
		protected Codec<? extends BiomeSource> m_5820_()
		{
			return null;
		}

		@Override
		public BiomeSource m_7206_(long seed)
		{
			return new TestBiomeSource(seed);
		}
	}

	@Test
	void fillsChunk()
	{
		NoiseSettings noise = NoiseSettings.m_189199_(0, 384, null, null, null, 2, 1, false, false, false, null);
		NoiseGeneratorSettings settings = new NoiseGeneratorSettings(null, noise, STONE, WATER, null, SEA_LEVEL, false, false, false, false, false, false);
		TestBiomeSource biomeSource = new TestBiomeSource(42L);
		SkiesChunkGenerator generator = new SkiesChunkGenerator(null, biomeSource, 42L, () -> settings);
		AbstractBiomeProvider provider = biomeSource.biomeProvider;

		// A chunk on a coast, to see both land and sea
		ChunkPos chunkPos = null;
		for (int i = 0; chunkPos == null; ++i)
		{
			ChunkPos pos = new ChunkPos(i % 64, i / 64);
			if (provider.getHeight(pos.f_45578_ << 4, pos.f_45579_ << 4) < SEA_LEVEL - 1 && provider.getHeight((pos.f_45578_ << 4) + 15, (pos.f_45579_ << 4) + 15) >= SEA_LEVEL)
				chunkPos = pos;
		}

		ChunkAccess chunk = new ProtoChunk(chunkPos, LEVEL);
		assertNotNull(generator.m_183489_(null, null, null, chunk).join());

		for (int x = 0; x < 16; ++x)
			for (int z = 0; z < 16; ++z)
			{
				int globalX = (chunkPos.f_45578_ << 4) + x, globalZ = (chunkPos.f_45579_ << 4) + z;
				int height = provider.getHeight(globalX, globalZ);
				for (int y = 0; y < 384; ++y)
					assertEquals(y <= height ? STONE : y < SEA_LEVEL ? WATER : AIR, chunk.m_8055_(new BlockPos(x, y, z)), "x=" + globalX + " y=" + y + " z=" + globalZ);

				// The game's surface query: the top of the land or of the sea
				assertEquals(Math.max(height, SEA_LEVEL - 1) + 1, generator.m_142647_(globalX, globalZ, Heightmap.Types.WORLD_SURFACE_WG, LEVEL));
			}
	}
}
