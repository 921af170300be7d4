package com.zalrovia.blue_skies.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeIds;
import com.zalrovia.blue_skies.world.biome_provider.provider.AbstractBiomeProvider;
import com.zalrovia.blue_skies.world.biome_provider.provider.EverbrightBiomeProvider;
import com.zalrovia.blue_skies.world.biome_provider.provider.EverdawnBiomeProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class SkiesChunkGeneratorTest
{
	/**
	 * The lily test expects pads one above this, with water at this height.
	 */
	private static final int SEA_LEVEL = 63;

	/**
	 * The sky level's chunks of a 32 block square, generated as a player walking in from the corner
	 * first needs them.
	 */
	private static ServerLevel generated(ResourceKey<Level> key, BlockPos corner)
	{
		ServerLevel level = TestGame.server().m_129880_(key);
		// Only y 0 with x and z offsets of 0 or 16 pass the mask: four reads, one per chunk when
		// the corner is a multiple of 16, as every corner here is.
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
			// Heights come from a fresh provider, not the level's own; they match the generated
			// ground only while its seed and 0 to 384 bounds equal the dimension's.
			ServerLevel level = generated(ground.key(), ground.corner());
			Map<Block, Integer> tops = new HashMap<>();
			int dirt = 0;
			// 32 × 32 = 1024 columns, all at y 0; the halves checked below are 512.
			for (BlockPos column : BlockPos.m_121940_(ground.corner(), ground.corner().m_142082_(31, 0, 31)))
			{
				// The noise step's top block takes the rule's top, with the rule's dirt under most,
				// over a floor of bedrock
				int height = ground.layout().getHeight(column.m_123341_(), column.m_123343_());
				tops.merge(level.m_8055_(column.m_6630_(height)).m_60734_(), 1, Integer::sum);
				if (level.m_8055_(column.m_6630_(height - 1)).m_60713_(ground.dirt()))
					dirt++;
				// The floor block must be at y 0 and absent at y 5; y 1 to 4 are not checked.
				assertSame(Blocks.f_50752_, level.m_8055_(column).m_60734_());
				assertFalse(level.m_8055_(column.m_6630_(5)).m_60713_(Blocks.f_50752_));
			}
			// The exact set: a new top block in this square fails here, not only a missing one.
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
		// Guards the position at the chunk's middle: if the layout moves, this fails here rather
		// than as a lily count of 0.
		assertEquals(BiomeIds.MOONLIT_RESERVOIR, new EverdawnBiomeProvider(1337L, 0, 384).getWorldRegion(new ChunkPos(corner)).getBiome(corner.m_123341_() + 8, corner.m_123343_() + 8));
		ServerLevel level = generated(SkiesDimensions.everdawnKey(), corner);
		int lilies = 0;
		// Only the first of the four generated chunks is searched.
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
		// Every block from y 0 to 255 of the square: 32 × 256 × 32 = 262144 reads.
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
