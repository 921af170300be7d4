package com.zalrovia.blue_skies.world.general_features.carver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesFeatures;

import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ProtoChunk;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.carver.CanyonCarverConfiguration;
import net.minecraft.world.level.levelgen.carver.CarverConfiguration;
import net.minecraft.world.level.levelgen.carver.CarvingContext;
import net.minecraft.world.level.levelgen.carver.CaveCarverConfiguration;

import org.junit.jupiter.api.Test;

class SkyCarversTest
{
	/**
	 * A chunk of turquoise stone up to y 100, with a brick pillar the carvers may not touch.
	 */
	private static ChunkAccess stoneChunk(ChunkPos pos, ServerLevel level)
	{
		ChunkAccess chunk = new ProtoChunk(pos, level);
		for (BlockPos at : BlockPos.m_121940_(new BlockPos(0, 0, 0), new BlockPos(15, 100, 15)))
			chunk.m_6978_(at, (at.m_123341_() == 7 && at.m_123343_() == 7 ? SkiesBlocks.turquoise_stonebrick : SkiesBlocks.turquoise_stone).m_49966_(), false);
		return chunk;
	}

	private static Set<BlockPos> carved(ChunkAccess chunk)
	{
		Set<BlockPos> carved = new HashSet<>();
		for (BlockPos at : BlockPos.m_121940_(new BlockPos(0, 0, 0), new BlockPos(15, 100, 15)))
			if (!chunk.m_8055_(at).m_60713_(SkiesBlocks.turquoise_stone) && !chunk.m_8055_(at).m_60713_(SkiesBlocks.turquoise_stonebrick))
				carved.add(at.m_7949_());
		return carved;
	}

	@Test
	void noiseCarversHollowBelowTheCrustAndFillTheBottom()
	{
		ServerLevel level = TestGame.server().m_129880_(SkiesDimensions.everbrightKey());
		// A chunk the noise opens both low down and higher up
		for (int x = 0;; x++)
		{
			ChunkPos pos = new ChunkPos(x, 0);
			ChunkAccess plain = stoneChunk(pos, level), everbright = stoneChunk(pos, level);
			assertTrue(SkiesFeatures.Carvers.SKY_NOISE_CARVER.m_183279_(null, null, plain, null, new Random(0L), null, pos, null));
			assertTrue(SkiesFeatures.Carvers.EVERBRIGHT_NOISE_CARVER.m_183279_(null, null, everbright, null, new Random(0L), null, pos, null));
			Set<BlockPos> carved = carved(plain);
			if (carved.stream().noneMatch(at -> at.m_123342_() <= 10) || carved.stream().noneMatch(at -> at.m_123342_() > 10))
				continue;

			// Both carve the same shape, 8 below the surface at most and capped at y 90
			assertEquals(carved, carved(everbright));
			for (BlockPos at : carved)
			{
				assertTrue(at.m_123342_() > 0 && at.m_123342_() <= 90, at.toString());
				Block low = plain.m_8055_(at).m_60734_(), cold = everbright.m_8055_(at).m_60734_();
				if (at.m_123342_() > 10)
					assertTrue(plain.m_8055_(at).m_60795_() && everbright.m_8055_(at).m_60795_(), at.toString());
				else
					assertTrue(low == Blocks.f_49991_ && (cold == Blocks.f_50126_ || at.m_123342_() == 10 && cold == Blocks.f_50354_), at + " " + low + " " + cold);
			}

			// Each chunk is carved only by its own call
			ChunkAccess neighbour = stoneChunk(pos, level);
			assertFalse(SkiesFeatures.Carvers.SKY_NOISE_CARVER.m_183279_(null, null, neighbour, null, new Random(0L), null, new ChunkPos(x + 1, 0), null));
			assertTrue(carved(neighbour).isEmpty());
			return;
		}
	}

	@Test
	void caveAndCanyonCarversFillBelowTheLavaLevel()
	{
		ServerLevel level = TestGame.server().m_129880_(SkiesDimensions.everbrightKey());
		CarvingContext context = new CarvingContext(level.m_7726_().m_8481_(), level);
		VerticalAnchor lavaLevel = VerticalAnchor.m_158930_(10);
		CarverConfiguration cave = new CaveCarverConfiguration(0.0F, null, null, lavaLevel, null, null, null, null), canyon = new CanyonCarverConfiguration(0.0F, null, null, lavaLevel, null, null, null);
		SkyCaveWorldCarver brightCave = (SkyCaveWorldCarver) SkiesFeatures.Carvers.EVERBRIGHT_CAVE_CARVER, skyCave = (SkyCaveWorldCarver) SkiesFeatures.Carvers.SKY_CAVE_CARVER;
		SkyCanyonWorldCarver brightCanyon = (SkyCanyonWorldCarver) SkiesFeatures.Carvers.EVERBRIGHT_CANYON_CARVER, skyCanyon = (SkyCanyonWorldCarver) SkiesFeatures.Carvers.SKY_CANYON_CARVER;
		record Carver(Function<BlockPos, BlockState> carve, boolean cold)
		{
		}
		for (Carver carver : List.of(new Carver(pos -> brightCave.m_159418_(context, cave, pos, null), true), new Carver(pos -> brightCanyon.m_159418_(context, canyon, pos, null), true), new Carver(pos -> skyCave.m_159418_(context, cave, pos, null), false), new Carver(pos -> skyCanyon.m_159418_(context, canyon, pos, null), false)))
		{
			Set<Block> atLavaLevel = new HashSet<>();
			for (int i = 0; i < 40; i++)
				atLavaLevel.add(carver.carve().apply(new BlockPos(0, 10, 0)).m_60734_());
			assertEquals(carver.cold() ? Set.of(Blocks.f_50354_, Blocks.f_50126_) : Set.of(Blocks.f_49991_), atLavaLevel);
			assertEquals(carver.cold() ? Blocks.f_50126_ : Blocks.f_49991_, carver.carve().apply(new BlockPos(0, 9, 0)).m_60734_());
			assertEquals(Blocks.f_50016_.m_49966_(), carver.carve().apply(new BlockPos(0, 11, 0)));
		}
	}
}
