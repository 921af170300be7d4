package com.zalrovia.blue_skies.world.general_features;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.blocks.natural.LargeLilyPadBlock;
import com.zalrovia.blue_skies.entities.SkyTestLevel;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesConfiguredFeatures;

import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import org.junit.jupiter.api.Test;

class SkyFeaturesTest
{
	/**
	 * The middle of a chunk at y 64, over a deep stretch of the Everbright's peeking ocean whose
	 * floor lies below y 45 and whose sea reaches y 63 with nothing above it (x 31392 to 31695,
	 * z -640 to -625 in the test world): each test builds in chunks of its own.
	 */
	private static BlockPos sea(int chunk)
	{
		// x is the chunk's middle, 8 past its edge at 31392 + 16 × chunk; chunks 0 to 18 fit the
		// stretch, sea(18) lying at x 31688.
		return new BlockPos(31400 + chunk * 16, 64, -632);
	}

	static void fill(Level level, BlockPos from, BlockPos to, Block block)
	{
		for (BlockPos pos : BlockPos.m_121940_(from, to))
			level.m_7731_(pos.m_7949_(), block.m_49966_(), 2);
	}

	/**
	 * As a biome's placed feature places its feature at a position its placement chose.
	 */
	static boolean place(ServerLevel level, ConfiguredFeature<?, ?> feature, BlockPos pos)
	{
		// The generator is passed as null; seeding from the position makes a placement at the same
		// spot repeat on every run.
		return feature.m_65385_(level, null, new Random(pos.m_121878_()), pos);
	}

	static int count(Level level, BlockPos from, BlockPos to, Block block)
	{
		int count = 0;
		for (BlockPos pos : BlockPos.m_121940_(from, to))
			if (level.m_8055_(pos).m_60713_(block))
				count++;
		return count;
	}

	@Test
	void treesAndMushroomsGrowOnlyFromTheirGround()
	{
		ServerLevel level = SkyTestLevel.SKY;
		record Tree(ConfiguredFeature<?, ?> feature, Block ground)
		{
		}
		Block grass = SkiesBlocks.turquoise_grass_block;
		List<Tree> trees = List.of(new Tree(SkiesConfiguredFeatures.BLUEBRIGHT_TREE, grass), new Tree(SkiesConfiguredFeatures.STARLIT_TREE, grass), new Tree(SkiesConfiguredFeatures.SNOWY_FROSTBRIGHT_TREE, grass), new Tree(SkiesConfiguredFeatures.SMALL_FROSTBRIGHT_TREE, grass), new Tree(SkiesConfiguredFeatures.CRESCENT_FRUIT_TREE, SkiesBlocks.lunar_grass_block), new Tree(SkiesConfiguredFeatures.VINED_LARGE_DUSK_TREE, grass), new Tree(SkiesConfiguredFeatures.RESERVOIR_DUSK_TREE, grass), new Tree(SkiesConfiguredFeatures.LUNAR_TREE, SkiesBlocks.lunar_dirt), new Tree(SkiesConfiguredFeatures.CRYSTALIZED_TREE, SkiesBlocks.crystal_sand), new Tree(SkiesConfiguredFeatures.MAPLE_TREE, grass), new Tree(SkiesConfiguredFeatures.GIANT_SNOWCAP_MUSHROOM, grass));
		for (int i = 0; i < trees.size(); i++)
		{
			// An islet in the sea: of stone nothing grows on it, of the tree's ground the tree does
			BlockPos pos = sea(i);
			// The islet is 15 × 15 at y 63, just under the position, in the tree's own chunk.
			fill(level, pos.m_142082_(-7, -1, -7), pos.m_142082_(7, -1, 7), SkiesBlocks.turquoise_stone);
			assertFalse(place(level, trees.get(i).feature(), pos), "tree " + i + " on stone");
			// A refused placement must leave the spot empty.
			assertTrue(level.m_46859_(pos), "tree " + i + " on stone");
			// The refill covers the same square, so only the ground block differs from the try on
			// stone.
			fill(level, pos.m_142082_(-7, -1, -7), pos.m_142082_(7, -1, 7), trees.get(i).ground());
			assertTrue(place(level, trees.get(i).feature(), pos), "tree " + i);
			assertFalse(level.m_46859_(pos), "tree " + i + " has no trunk");
		}

		// The nature dungeon's cherry tree needs its grass and the dungeon around it
		BlockPos cherry = sea(11);
		// The trees took chunks 0 to 10; the cherry tree gets chunk 11.
		fill(level, cherry.m_142082_(-7, -1, -7), cherry.m_142082_(7, -1, 7), SkiesBlocks.turquoise_cherry_grass_block);
		assertFalse(place(level, SkiesConfiguredFeatures.NATURE_DUNGEON_CHERRY_TREE, cherry));
	}

	@Test
	void coldBiomesFreezeWaterAndSnowOverTheGround()
	{
		ServerLevel level = SkyTestLevel.SKY;
		// The brightlands' grass at x 32720, z -448 in the test world is cold; the ocean is not
		record Spot(BlockPos ground, boolean cold)
		{
		}
		// sea(12) one down is y 63, the sea's top, so the warm spot's grass and water replace sea
		// there.
		for (Spot spot : List.of(new Spot(new BlockPos(32720, 65, -448), true), new Spot(sea(12).m_7495_(), false)))
		{
			// Grass with water beside it, open to the sky
			BlockPos ground = spot.ground(), water = ground.m_142126_();
			level.m_46597_(ground, SkiesBlocks.turquoise_grass_block.m_49966_());
			level.m_46597_(water, Blocks.f_49990_.m_49966_());
			level.m_46597_(ground.m_7494_(), Blocks.f_50016_.m_49966_());
			level.m_46597_(water.m_7494_(), Blocks.f_50016_.m_49966_());
			// Its result is not checked; only the blocks after it are.
			place(level, SkiesConfiguredFeatures.ICE_AND_SNOW_NO_PATH_CONFIGURED, ground);
			assertEquals(spot.cold(), level.m_8055_(water).m_60713_(Blocks.f_50126_));
			assertEquals(spot.cold(), level.m_8055_(ground.m_7494_()).m_60713_(Blocks.f_50125_));
		}
	}

	@Test
	void lakesFillTheLowerHalfOfAHollow()
	{
		ServerLevel level = SkyTestLevel.SKY;
		// An islet of dirt whose top is at y 70, filling the chunk
		BlockPos pos = sea(13).m_6630_(16);
		// The position is y 80; the dirt fills y 60 to 70 over the whole 16 × 16 chunk.
		fill(level, pos.m_142082_(-8, -20, -8), pos.m_142082_(7, -10, 7), SkiesBlocks.turquoise_dirt);
		assertTrue(place(level, SkiesConfiguredFeatures.EVERBRIGHT_LAKE_CONFIGURED, pos));

		// Water fills the lake up to 3 below the ground's top; above that it is opened to the air
		assertTrue(count(level, pos.m_142082_(-8, -13, -8), pos.m_142082_(7, -11, 7), Blocks.f_49990_) > 0);
		// With the position at y 80, water must be at y 67 to 69, none from y 70 to 76, and the
		// dirt's top layer at y 70 partly dug out.
		assertEquals(0, count(level, pos.m_142082_(-8, -10, -8), pos.m_142082_(7, -4, 7), Blocks.f_49990_));
		assertTrue(count(level, pos.m_142082_(-8, -10, -8), pos.m_142082_(7, -10, 7), SkiesBlocks.turquoise_dirt) < 16 * 16);

		// The open sea has no shore to hold a lake
		assertFalse(place(level, SkiesConfiguredFeatures.EVERBRIGHT_LAKE_CONFIGURED, sea(14).m_6630_(16)));
	}

	@Test
	void oresReplaceOnlyTheirOwnDimensionsStone()
	{
		ServerLevel level = SkyTestLevel.SKY;
		// Under the sea, turquoise stone west of the chunk's middle, lunar stone from there east
		BlockPos pos = sea(15).m_6625_(24);
		// The position is y 40; the stone fills y 32 to 48 and x -8 to 7 of the chunk.
		fill(level, pos.m_142082_(-8, -8, -8), pos.m_142082_(-1, 8, 7), SkiesBlocks.turquoise_stone);
		fill(level, pos.m_142082_(0, -8, -8), pos.m_142082_(7, 8, 7), SkiesBlocks.lunar_stone);

		assertTrue(place(level, SkiesConfiguredFeatures.ORE_MOONSTONE, pos));
		assertTrue(count(level, pos.m_142082_(-8, -8, -8), pos.m_142082_(-1, 8, 7), SkiesBlocks.everbright_moonstone_ore) > 0);
		assertTrue(count(level, pos.m_142082_(0, -8, -8), pos.m_142082_(7, 8, 7), SkiesBlocks.everdawn_moonstone_ore) > 0);
		assertEquals(0, count(level, pos.m_142082_(-8, -8, -8), pos.m_142082_(-1, 8, 7), SkiesBlocks.everdawn_moonstone_ore));
		assertEquals(0, count(level, pos.m_142082_(0, -8, -8), pos.m_142082_(7, 8, 7), SkiesBlocks.everbright_moonstone_ore));

		// An Everbright-only ore finds nothing to replace in lunar stone
		BlockPos dawn = pos.m_142082_(5, 0, 0);
		// 5 along x past the split; the count window, -5 to 2 from here, is exactly the lunar
		// half.
		assertFalse(place(level, SkiesConfiguredFeatures.ORE_EVERBRIGHT_FALSITE, dawn));
		assertEquals(0, count(level, dawn.m_142082_(-5, -8, -8), dawn.m_142082_(2, 8, 7), SkiesBlocks.falsite_ore));
	}

	@Test
	void moonstoneSpikesRiseOnlyFromCrystalSand()
	{
		ServerLevel level = SkyTestLevel.SKY;
		// An islet of lunar grass, then of crystal sand, its top at y 64
		BlockPos pos = sea(16).m_7494_();
		// The position is y 65, one over the islet, which spans y 61 to 64 and 9 × 9.
		fill(level, pos.m_142082_(-4, -4, -4), pos.m_142082_(4, -1, 4), SkiesBlocks.lunar_grass_block);
		assertFalse(place(level, SkiesConfiguredFeatures.CRYSTAL_DUNES_MOONSTONE_SPIKE, pos));
		// On grass nothing is placed.
		assertTrue(level.m_46859_(pos));
		fill(level, pos.m_142082_(-4, -4, -4), pos.m_142082_(4, -1, 4), SkiesBlocks.crystal_sand);

		// 7 to 10 high, its base sunk two blocks into the sand
		assertTrue(place(level, SkiesConfiguredFeatures.CRYSTAL_DUNES_MOONSTONE_SPIKE, pos));
		// y 63 to 71, the two sunk blocks and the seven above, are always moonstone; y 75 never
		// is.
		for (int y = -2; y < 7; y++)
			assertSame(SkiesBlocks.vitreous_moonstone, level.m_8055_(pos.m_6630_(y)).m_60734_(), "y=" + y);
		assertTrue(level.m_46859_(pos.m_6630_(10)));
		// More than one block of the 3 × 3 at the sunk base, so the base is more than a single
		// column.
		assertTrue(count(level, pos.m_142082_(-1, -2, -1), pos.m_142082_(1, -2, 1), SkiesBlocks.vitreous_moonstone) > 1);
	}

	@Test
	void lilyPadsFloatOnDeepEnoughWater()
	{
		ServerLevel level = SkyTestLevel.SKY;
		// The deep sea, and a shallow made by a floor of dirt at y 61; the surface is y 64
		BlockPos deep = sea(17), shallow = sea(18);
		// The shallow's floor at y 61 leaves only two blocks of water above it.
		fill(level, shallow.m_142082_(-8, -3, -8), shallow.m_142082_(7, -3, 7), SkiesBlocks.turquoise_dirt);

		// The moonlit lily is one pad of four corners on top of the sea
		assertTrue(place(level, SkiesConfiguredFeatures.MOONLIT_WATER_LILY, deep.m_142082_(5, 10, 5)));
		Set<LargeLilyPadBlock.Corner> corners = new HashSet<>();
		// The placement was 10 blocks up, at y 74, yet pads are looked for at y 64 only: the
		// feature comes down to the surface.
		for (BlockPos at : BlockPos.m_121940_(deep.m_142082_(-8, 0, -8), deep.m_142082_(7, 0, 7)))
			if (level.m_8055_(at).m_60713_(SkiesBlocks.moonlit_water_lily))
				corners.add(level.m_8055_(at).m_61143_(LargeLilyPadBlock.CORNER));
		// Every corner value appears at least once in the chunk.
		assertEquals(Set.of(LargeLilyPadBlock.Corner.values()), corners);
		// Two blocks of water are not deep enough, so nothing is placed.
		assertFalse(place(level, SkiesConfiguredFeatures.MOONLIT_WATER_LILY, shallow));
		assertEquals(0, count(level, shallow.m_142082_(-8, 0, -8), shallow.m_142082_(7, 0, 7), SkiesBlocks.moonlit_water_lily));

		// Chilled lilies land around the position, but only on the water's surface; the feature draws
		// from the level's random, which is seeded so the ten tries are the same on each run
		level.f_46441_.setSeed(0L);
		assertTrue(place(level, SkiesConfiguredFeatures.CHILLED_LILY, deep));
		assertTrue(count(level, deep.m_142082_(-8, 0, -8), deep.m_142082_(7, 0, 7), SkiesBlocks.chilled_lily_pad) > 0);
		// No pad at y 58 to 63 under the surface, or at y 65 to 68 above it.
		assertEquals(0, count(level, deep.m_142082_(-8, -6, -8), deep.m_142082_(7, -1, 7), SkiesBlocks.chilled_lily_pad) + count(level, deep.m_142082_(-8, 1, -8), deep.m_142082_(7, 4, 7), SkiesBlocks.chilled_lily_pad));
	}
}
