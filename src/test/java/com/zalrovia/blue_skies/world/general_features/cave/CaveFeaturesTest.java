package com.zalrovia.blue_skies.world.general_features.cave;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.blocks.natural.SkyDripstoneBlock;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesConfiguredFeatures;
import com.zalrovia.blue_skies.registries.SkiesFeatures;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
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
	 * An empty Everbright level holding one stone block from y 20 up to its surface at y 80, with
	 * a cave of the given size hollowed out around the position, its floor at the position's y.
	 */
	private static ServerLevel cave(BlockPos pos, int radius, int height)
	{
		MinecraftServer server = TestGame.server();
		ServerLevel level = new ServerLevel(server, SkiesDimensions.everbrightKey(), 0L, null);
		// Seeded, as the cave features draw from the level's random
		level.f_46441_.setSeed(pos.m_121878_());
		for (BlockPos at : BlockPos.m_121940_(new BlockPos(pos.m_123341_() - radius - 1, 20, pos.m_123343_() - radius - 1), new BlockPos(pos.m_123341_() + radius + 1, 80, pos.m_123343_() + radius + 1)))
		{
			boolean inside = Math.abs(at.m_123341_() - pos.m_123341_()) <= radius && Math.abs(at.m_123343_() - pos.m_123343_()) <= radius && at.m_123342_() >= pos.m_123342_() && at.m_123342_() < pos.m_123342_() + height;
			if (!inside)
				level.m_7731_(at.m_7949_(), SkiesBlocks.turquoise_stone.m_49966_(), 2);
		}
		return level;
	}

	private static boolean place(ServerLevel level, ConfiguredFeature<?, ?> feature, BlockPos pos)
	{
		return feature.m_65385_(level, null, new Random(0L), pos);
	}

	@Test
	void icicleHangsFromACeilingDeepUnderground()
	{
		// A cave 10 high: the icicle hangs from its ceiling at y 40, 6 to 12 long and widest there
		BlockPos pos = new BlockPos(0, 31, 0);
		ServerLevel level = cave(pos, 4, 10);
		assertTrue(place(level, SkiesConfiguredFeatures.GIANT_CAVE_ICICLE, pos));
		for (int y = 35; y <= 40; y++)
			assertSame(Blocks.f_50354_, level.m_8055_(new BlockPos(0, y, 0)).m_60734_(), "y=" + y);
		assertSame(Blocks.f_50354_, level.m_8055_(new BlockPos(2, 40, 0)).m_60734_());
		assertTrue(level.m_46859_(new BlockPos(2, 40, 2)));
		assertTrue(level.m_46859_(new BlockPos(0, 31, 0)));

		// No ceiling within 16 blocks, or a cave too near the surface, holds none
		BlockPos high = new BlockPos(0, 31, 100);
		ServerLevel tall = cave(high, 4, 20);
		assertFalse(place(tall, SkiesConfiguredFeatures.GIANT_CAVE_ICICLE, high));
		BlockPos shallow = new BlockPos(0, 60, 200);
		ServerLevel nearSurface = cave(shallow, 4, 10);
		assertFalse(place(nearSurface, SkiesConfiguredFeatures.GIANT_CAVE_ICICLE, shallow));
		assertTrue(nearSurface.m_46859_(shallow.m_6630_(9)));
	}

	@Test
	void dripstoneGrowsFromFloorAndCeilingAllAroundTheOrigin()
	{
		BlockPos pos = new BlockPos(0, 30, 300);
		ServerLevel level = cave(pos, 16, 11);
		for (int i = 0; i < 5; i++)
			assertTrue(place(level, SkiesConfiguredFeatures.CAVE_TURQUOISE_DRIPSTONE, pos.m_6630_(5)));

		Set<SkyDripstoneBlock.Type> types = new HashSet<>();
		boolean east = false, west = false;
		for (BlockPos at : BlockPos.m_121940_(pos.m_142082_(-16, 0, -16), pos.m_142082_(16, 10, 16)))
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
		BlockPos pos = new BlockPos(0, 31, 500);
		ServerLevel level = cave(pos, 8, 8);
		assertTrue(place(level, SkiesConfiguredFeatures.SLUSHLANDS_CAVE_BLUEBRIGHT_VINE, pos));
		int vines = 0;
		for (BlockPos at : BlockPos.m_121940_(pos.m_142082_(-8, 0, -8), pos.m_142082_(8, 7, 8)))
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
		BlockPos pos = new BlockPos(645, 31, 405);
		assertTrue(place(cave(pos, 12, 8), SkiesConfiguredFeatures.EVERDAWN_CAVE_SPAWNER_CONFIGURED, pos));
		assertFalse(place(cave(pos.m_6625_(8), 12, 20), SkiesConfiguredFeatures.EVERDAWN_CAVE_SPAWNER_CONFIGURED, pos));
		// West of x 0 as well: a cave round the corner of chunk -1 holds its room
		assertTrue(place(cave(new BlockPos(-16, 31, 400), 5, 8), SkiesConfiguredFeatures.EVERDAWN_CAVE_SPAWNER_CONFIGURED, new BlockPos(-12, 31, 404)));

		// A room's spawner marker becomes a spawner
		ServerLevel level = cave(pos, 12, 8);
		AbstractCaveSpawnerFeature.SpawnerTemplateData everdawnRoom = ((AbstractCaveSpawnerFeature) SkiesFeatures.EVERDAWN_CAVE_SPAWNER).templates.get(0);
		everdawnRoom.handleDataMarker("spawner", pos, level, new Random(0L), null);
		assertSame(Blocks.f_50085_, level.m_8055_(pos).m_60734_());

		// Cracked stairs keep the shape of the stairs they replace
		BlockState stairs = SkiesBlocks.lunar_stonebrick_stairs.m_49966_().m_61124_(StairBlock.f_56841_, Direction.EAST).m_61124_(StairBlock.f_56842_, Half.TOP);
		Set<Block> seen = new HashSet<>();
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
