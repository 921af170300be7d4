package com.zalrovia.blue_skies.world.general_features.cave;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.blocks.natural.SkyDripstoneBlock;
import com.zalrovia.blue_skies.entities.SkyTestLevel;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesConfiguredFeatures;
import com.zalrovia.blue_skies.registries.SkiesFeatures;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import org.junit.jupiter.api.Test;

class CaveFeaturesTest
{
	/**
	 * A block of turquoise stone from y 20 up to its surface at y 80, built over a deep stretch of
	 * the Everbright's peeking ocean whose floor and sea lie below y 64 (in the test world, x 31392
	 * to 31471 by z -504, and round x -30720, z -512 west of x 0), with a cave of the given size
	 * hollowed out around the position, its floor at the position's y.
	 */
	private static ServerLevel cave(BlockPos pos, int radius, int height)
	{
		ServerLevel level = SkyTestLevel.SKY;
		// The box reaches one block past the radius on each side, so the hollow has stone walls:
		// radius 4 at x 31400 spans x 31395 to 31405.
		for (BlockPos at : BlockPos.m_121940_(new BlockPos(pos.m_123341_() - radius - 1, 20, pos.m_123343_() - radius - 1), new BlockPos(pos.m_123341_() + radius + 1, 80, pos.m_123343_() + radius + 1)))
		{
			// A square hollow, air from the position's y to y + height - 1: a cave at y 31, 10
			// high, is air from 31 to 40.
			boolean inside = Math.abs(at.m_123341_() - pos.m_123341_()) <= radius && Math.abs(at.m_123343_() - pos.m_123343_()) <= radius && at.m_123342_() >= pos.m_123342_() && at.m_123342_() < pos.m_123342_() + height;
			level.m_7731_(at.m_7949_(), (inside ? Blocks.f_50016_ : SkiesBlocks.turquoise_stone).m_49966_(), 2);
		}
		// Seeded, as the cave features draw from the level's random
		level.f_46441_.setSeed(pos.m_121878_());
		return level;
	}

	private static boolean place(ServerLevel level, ConfiguredFeature<?, ?> feature, BlockPos pos)
	{
		// A fresh Random(0) on every call, so repeated placements differ only through the level's
		// random that cave() seeds.
		return feature.m_65385_(level, null, new Random(0L), pos);
	}

	@Test
	void icicleHangsFromACeilingDeepUnderground()
	{
		// A cave 10 high: the icicle hangs from its ceiling at y 40, 6 to 12 long and widest there
		BlockPos pos = new BlockPos(31400, 31, -504), ceiling = pos.m_6630_(9);
		ServerLevel level = cave(pos, 4, 10);
		assertTrue(place(level, SkiesConfiguredFeatures.GIANT_CAVE_ICICLE, pos));
		for (int y = 0; y < 6; y++)
			assertSame(Blocks.f_50354_, level.m_8055_(ceiling.m_6625_(y)).m_60734_(), "y=" + y);
		// At the top the icicle reaches 2 out along x but not to the corner 2 out along both x and
		// z.
		assertSame(Blocks.f_50354_, level.m_8055_(ceiling.m_142082_(2, 0, 0)).m_60734_());
		assertTrue(level.m_46859_(ceiling.m_142082_(2, 0, 2)));
		assertTrue(level.m_46859_(pos));

		// No ceiling within 16 blocks, or a cave too near the surface, holds none
		assertFalse(place(cave(pos, 4, 20), SkiesConfiguredFeatures.GIANT_CAVE_ICICLE, pos));
		// At y 60 the cave's top air is y 69, leaving only the stone from 70 to 80 above it.
		BlockPos shallow = pos.m_6630_(29);
		ServerLevel nearSurface = cave(shallow, 4, 10);
		assertFalse(place(nearSurface, SkiesConfiguredFeatures.GIANT_CAVE_ICICLE, shallow));
		assertTrue(nearSurface.m_46859_(shallow.m_6630_(9)));
	}

	@Test
	void dripstoneGrowsFromFloorAndCeilingAllAroundTheOrigin()
	{
		BlockPos pos = new BlockPos(31416, 30, -504);
		ServerLevel level = cave(pos, 6, 11);
		// The cave is air from y 30 to 40; every try starts mid-height at y 35 and must succeed.
		for (int i = 0; i < 5; i++)
			assertTrue(place(level, SkiesConfiguredFeatures.CAVE_TURQUOISE_DRIPSTONE, pos.m_6630_(5)));

		Set<SkyDripstoneBlock.Type> types = new HashSet<>();
		boolean east = false, west = false;
		for (BlockPos at : BlockPos.m_121940_(pos.m_142082_(-6, 0, -6), pos.m_142082_(6, 10, 6)))
		{
			BlockState state = level.m_8055_(at);
			if (!state.m_60713_(SkiesBlocks.turquoise_dripstone))
				continue;
			SkyDripstoneBlock.Type type = state.m_61143_(SkyDripstoneBlock.TYPE);
			types.add(type);
			east |= at.m_123341_() > pos.m_123341_();
			west |= at.m_123341_() < pos.m_123341_();
			// Each column stands on stone and ends in a tip
			BlockState before = level.m_8055_(at.m_5484_(type.growthDir, -1)), after = level.m_8055_(at.m_5484_(type.growthDir, 1));
			assertTrue(before.m_60713_(SkiesBlocks.turquoise_stone) || before.m_60713_(SkiesBlocks.turquoise_dripstone), at.toString());
			assertEquals(after.m_60713_(SkiesBlocks.turquoise_dripstone), state.m_61143_(SkyDripstoneBlock.SECTION) != SkyDripstoneBlock.Section.TIP, at.toString());
		}
		assertEquals(Set.of(SkyDripstoneBlock.Type.values()), types);
		assertTrue(east && west, "east " + east + ", west " + west);
	}

	@Test
	void vinesHangInTheCaveAroundTheOrigin()
	{
		BlockPos pos = new BlockPos(31432, 31, -504);
		ServerLevel level = cave(pos, 6, 8);
		assertTrue(place(level, SkiesConfiguredFeatures.SLUSHLANDS_CAVE_BLUEBRIGHT_VINE, pos));
		int vines = 0;
		for (BlockPos at : BlockPos.m_121940_(pos.m_142082_(-6, 0, -6), pos.m_142082_(6, 7, 6)))
			if (level.m_8055_(at).m_60713_(SkiesBlocks.bluebright_vine))
			{
				// Started 2 or 3 up, within 5 across, hanging down from there
				vines++;
				assertTrue(Math.abs(at.m_123341_() - pos.m_123341_()) <= 5 && Math.abs(at.m_123343_() - pos.m_123343_()) <= 5 && at.m_123342_() <= pos.m_123342_() + 3, at.toString());
			}
		assertTrue(vines > 0);
	}

	@Test
	void spawnerRoomNeedsAFloorAndWeathersItsBlocks()
	{
		// The room goes at the chunk's corner, resting on the first floor up to 7 below
		BlockPos pos = new BlockPos(31461, 31, -507);
		assertTrue(place(cave(pos, 6, 8), SkiesConfiguredFeatures.EVERDAWN_CAVE_SPAWNER_CONFIGURED, pos));
		// This cave is air from y 23 to 42, so 8 air blocks lie below the position and the first
		// floor, y 22, is past the 7-block reach.
		assertFalse(place(cave(pos.m_6625_(8), 6, 20), SkiesConfiguredFeatures.EVERDAWN_CAVE_SPAWNER_CONFIGURED, pos));
		// West of x 0 as well: a cave round the corner of a chunk there holds its room
		BlockPos west = new BlockPos(-30720, 31, -512);
		// -30720 and -512 are multiples of 16, so the radius-5 cave straddles a chunk corner; the
		// feature goes 4 blocks in from it.
		assertTrue(place(cave(west, 5, 8), SkiesConfiguredFeatures.EVERDAWN_CAVE_SPAWNER_CONFIGURED, west.m_142082_(4, 0, 4)));

		// A room's spawner marker becomes a spawner
		ServerLevel level = cave(pos, 6, 8);
		AbstractCaveSpawnerFeature.SpawnerTemplateData everdawnRoom = ((AbstractCaveSpawnerFeature) SkiesFeatures.EVERDAWN_CAVE_SPAWNER).templates.get(0);
		everdawnRoom.handleDataMarker("spawner", pos, level, new Random(0L), null);
		assertSame(Blocks.f_50085_, level.m_8055_(pos).m_60734_());

		// Cracked stairs keep the shape of the stairs they replace
		BlockState stairs = SkiesBlocks.lunar_stonebrick_stairs.m_49966_().m_61124_(StairBlock.f_56841_, Direction.EAST).m_61124_(StairBlock.f_56842_, Half.TOP);
		Set<Block> seen = new HashSet<>();
		// Seeded so the 50 draws repeat, and enough of them for both plain and cracked stairs to
		// appear.
		Random rand = new Random(1L);
		for (int i = 0; i < 50; i++)
		{
			BlockState weathered = everdawnRoom.modifyState(level, rand, pos, stairs);
			seen.add(weathered.m_60734_());
			assertEquals(Direction.EAST, weathered.m_61143_(StairBlock.f_56841_));
			assertEquals(Half.TOP, weathered.m_61143_(StairBlock.f_56842_));
		}
		assertEquals(Set.of(SkiesBlocks.lunar_stonebrick_stairs, SkiesBlocks.cracked_lunar_stonebrick_stairs), seen);
	}
}
