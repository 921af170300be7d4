package com.zalrovia.blue_skies.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeIds;
import com.zalrovia.blue_skies.world.biome_provider.provider.AbstractBiomeProvider;
import com.zalrovia.blue_skies.world.biome_provider.provider.EverbrightBiomeProvider;
import com.zalrovia.blue_skies.world.biome_provider.provider.EverdawnBiomeProvider;
import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Block;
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
					assertEquals(y <= height ? STONE : y <= SEA_LEVEL ? WATER : AIR, chunk.m_8055_(new BlockPos(x, y, z)), "x=" + globalX + " y=" + y + " z=" + globalZ);

				// The game's surface query: the top of the land or of the sea
				assertEquals(Math.max(height, SEA_LEVEL) + 1, generator.m_142647_(globalX, globalZ, Heightmap.Types.WORLD_SURFACE_WG, LEVEL));
			}
	}

	/**
	 * The sky level's chunks of a 32 block square, generated as a player walking in from the corner
	 * first needs them.
	 */
	private static ServerLevel generated(ResourceKey<Level> key, BlockPos corner)
	{
		ServerLevel level = TestGame.server().m_129880_(key);
		for (BlockPos chunk : BlockPos.m_121940_(corner, corner.m_142082_(16, 0, 16)))
			if (((chunk.m_123341_() - corner.m_123341_()) & 15) == 0 && ((chunk.m_123343_() - corner.m_123343_()) & 15) == 0)
				level.m_8055_(chunk);
		return level;
	}

	@Test
	void skyLevelsTopTheirGroundByTheSurfaceRule()
	{
		TestGame.server();
		// The world seed is 0: each dimension offsets it by its own amount
		record Ground(ResourceKey<Level> key, AbstractBiomeProvider layout, BlockPos corner, Block grass, Block dirt, Set<Block> tops)
		{
		}
		// The Everbright's brightlands, and the Everdawn's moonlit reservoir whose rule mixes in mud
		List<Ground> grounds = List.of(new Ground(SkiesDimensions.everbrightKey(), new EverbrightBiomeProvider(80085L, 0, 384), new BlockPos(23552, 0, 20832), SkiesBlocks.turquoise_grass_block, SkiesBlocks.turquoise_dirt, Set.of(SkiesBlocks.turquoise_grass_block, SkiesBlocks.coarse_turquoise_dirt)), new Ground(SkiesDimensions.everdawnKey(), new EverdawnBiomeProvider(1337L, 0, 384), new BlockPos(0, 0, 20064), SkiesBlocks.lunar_grass_block, SkiesBlocks.lunar_dirt, Set.of(SkiesBlocks.lunar_grass_block, SkiesBlocks.coarse_lunar_dirt, SkiesBlocks.lunar_mud)));
		for (Ground ground : grounds)
		{
			ServerLevel level = generated(ground.key(), ground.corner());
			Map<Block, Integer> tops = new HashMap<>();
			int dirt = 0;
			for (BlockPos column : BlockPos.m_121940_(ground.corner(), ground.corner().m_142082_(31, 0, 31)))
			{
				// The noise step's top block takes the rule's top, with the rule's dirt under most,
				// over a floor of bedrock
				int height = ground.layout().getHeight(column.m_123341_(), column.m_123343_());
				tops.merge(level.m_8055_(column.m_6630_(height)).m_60734_(), 1, Integer::sum);
				if (level.m_8055_(column.m_6630_(height - 1)).m_60713_(ground.dirt()))
					dirt++;
				assertSame(Blocks.f_50752_, level.m_8055_(column).m_60734_());
				assertFalse(level.m_8055_(column.m_6630_(5)).m_60713_(Blocks.f_50752_));
			}
			assertEquals(ground.tops(), tops.keySet(), ground.key().toString());
			assertTrue(tops.get(ground.grass()) > 32 * 32 / 2, tops.toString());
			assertTrue(dirt > 32 * 32 / 2, ground.key() + " dirt " + dirt);
		}
	}

	@Test
	void moonlitWaterLiliesFloatOnTheReservoir()
	{
		TestGame.server();
		// A chunk of the Everdawn's moonlit reservoir with water deep enough for the lilies
		BlockPos corner = new BlockPos(-1440, 0, 21440);
		assertEquals(BiomeIds.MOONLIT_RESERVOIR, new EverdawnBiomeProvider(1337L, 0, 384).getWorldRegion(new ChunkPos(corner)).getBiome(corner.m_123341_() + 8, corner.m_123343_() + 8));
		ServerLevel level = generated(SkiesDimensions.everdawnKey(), corner);
		int lilies = 0;
		for (BlockPos column : BlockPos.m_121940_(corner, corner.m_142082_(15, 0, 15)))
			if (level.m_8055_(column.m_6630_(SEA_LEVEL + 1)).m_60713_(SkiesBlocks.moonlit_water_lily))
			{
				// Each pad lies on the water's surface, at the sea level
				assertSame(Blocks.f_49990_, level.m_8055_(column.m_6630_(SEA_LEVEL)).m_60734_());
				lilies++;
			}
		assertTrue(lilies > 0);
	}

	@Test
	void everbrightLandIsDecoratedAndCarved()
	{
		TestGame.server();
		BlockPos corner = new BlockPos(23584, 0, 20800);
		ServerLevel level = generated(SkiesDimensions.everbrightKey(), corner);
		Map<Block, Integer> blocks = new HashMap<>();
		int carved = 0;
		for (BlockPos pos : BlockPos.m_121940_(corner, corner.m_142082_(31, 255, 31)))
		{
			Block block = level.m_8055_(pos).m_60734_();
			blocks.merge(block, 1, Integer::sum);
			// The Everbright's noise carver fills the bottom of its caves with ice
			if (pos.m_123342_() <= 10 && (block == Blocks.f_50126_ || block == Blocks.f_50354_))
				carved++;
		}
		// Trees, flowers and grass of the brightlands and ores in the stone
		for (Block decoration : List.of(SkiesBlocks.starlit_log, SkiesBlocks.starlit_leaves, SkiesBlocks.camellia, SkiesBlocks.turquoise_grass, SkiesBlocks.everbright_moonstone_ore, SkiesBlocks.everbright_pyrope_ore))
			assertTrue(blocks.containsKey(decoration), decoration + " in " + blocks);
		// A lake in the ground, more water than the springs' single blocks
		assertTrue(blocks.get(Blocks.f_49990_) > 16, blocks.toString());
		assertTrue(carved > 0);
	}
}
