/*
 * Calls the two Everbright carvers and the two sky carvers on single positions at, just below and
 * just above a lava level of y 10. The configurations set nothing else, and the carving context is
 * built from the Everbright server level and its generator. The cold carvers must give f_50126_
 * below the level, the others f_49991_. At the level itself, 40 calls must yield exactly two
 * blocks for the cold carvers and only f_49991_ for the others. One block above, every carver must
 * give the default state of f_50016_.
 */
package com.zalrovia.blue_skies.world.general_features.carver;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesFeatures;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.carver.CanyonCarverConfiguration;
import net.minecraft.world.level.levelgen.carver.CarverConfiguration;
import net.minecraft.world.level.levelgen.carver.CarvingContext;
import net.minecraft.world.level.levelgen.carver.CaveCarverConfiguration;

import org.junit.jupiter.api.Test;

class SkyCarversTest
{
	@Test
	void caveAndCanyonCarversFillBelowTheLavaLevel()
	{
		ServerLevel level = TestGame.server().m_129880_(SkiesDimensions.everbrightKey());
		CarvingContext context = new CarvingContext(level.m_7726_().m_8481_(), level);
		// An absolute y of 10; each carver is then tried at 9, 10 and 11.
		VerticalAnchor lavaLevel = VerticalAnchor.m_158930_(10);
		CarverConfiguration cave = new CaveCarverConfiguration(0.0F, null, null, lavaLevel, null, null, null, null), canyon = new CanyonCarverConfiguration(0.0F, null, null, lavaLevel, null, null, null);
		SkyCaveWorldCarver brightCave = (SkyCaveWorldCarver) SkiesFeatures.Carvers.EVERBRIGHT_CAVE_CARVER, skyCave = (SkyCaveWorldCarver) SkiesFeatures.Carvers.SKY_CAVE_CARVER;
		SkyCanyonWorldCarver brightCanyon = (SkyCanyonWorldCarver) SkiesFeatures.Carvers.EVERBRIGHT_CANYON_CARVER, skyCanyon = (SkyCanyonWorldCarver) SkiesFeatures.Carvers.SKY_CANYON_CARVER;
		// cold marks the two Everbright carvers, whose expected blocks differ from the sky
		// carvers'.
		record Carver(Function<BlockPos, BlockState> carve, boolean cold)
		{
		}
		for (Carver carver : List.of(new Carver(pos -> brightCave.m_159418_(context, cave, pos, null), true), new Carver(pos -> brightCanyon.m_159418_(context, canyon, pos, null), true), new Carver(pos -> skyCave.m_159418_(context, cave, pos, null), false), new Carver(pos -> skyCanyon.m_159418_(context, canyon, pos, null), false)))
		{
			Set<Block> atLavaLevel = new HashSet<>();
			// The cold carvers return differing blocks from one position, so 40 calls are made and
			// the set must end up holding exactly the expected blocks, no more and no fewer.
			for (int i = 0; i < 40; i++)
				atLavaLevel.add(carver.carve().apply(new BlockPos(0, 10, 0)).m_60734_());
			assertEquals(carver.cold() ? Set.of(Blocks.f_50354_, Blocks.f_50126_) : Set.of(Blocks.f_49991_), atLavaLevel);
			assertEquals(carver.cold() ? Blocks.f_50126_ : Blocks.f_49991_, carver.carve().apply(new BlockPos(0, 9, 0)).m_60734_());
			// Above the level the whole default state is compared, not only the block.
			assertEquals(Blocks.f_50016_.m_49966_(), carver.carve().apply(new BlockPos(0, 11, 0)));
		}
	}
}
