package com.zalrovia.blue_skies.world.general_features;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.blocks.natural.LargeLilyPadBlock;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesConfiguredFeatures;

import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import org.junit.jupiter.api.Test;

class SkyFeaturesTest
{
	/**
	 * An empty level of the Everbright, with no generator, so no test sees another's blocks.
	 */
	static ServerLevel emptyLevel()
	{
		MinecraftServer server = TestGame.server();
		return new ServerLevel(server, SkiesDimensions.everbrightKey(), 0L, null);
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
		ServerLevel level = emptyLevel();
		record Tree(ConfiguredFeature<?, ?> feature, Block ground)
		{
		}
		Block grass = SkiesBlocks.turquoise_grass_block;
		List<Tree> trees = List.of(new Tree(SkiesConfiguredFeatures.BLUEBRIGHT_TREE, grass), new Tree(SkiesConfiguredFeatures.STARLIT_TREE, grass), new Tree(SkiesConfiguredFeatures.SNOWY_FROSTBRIGHT_TREE, grass), new Tree(SkiesConfiguredFeatures.SMALL_FROSTBRIGHT_TREE, grass), new Tree(SkiesConfiguredFeatures.CRESCENT_FRUIT_TREE, SkiesBlocks.lunar_grass_block), new Tree(SkiesConfiguredFeatures.VINED_LARGE_DUSK_TREE, grass), new Tree(SkiesConfiguredFeatures.RESERVOIR_DUSK_TREE, grass), new Tree(SkiesConfiguredFeatures.LUNAR_TREE, SkiesBlocks.lunar_dirt), new Tree(SkiesConfiguredFeatures.CRYSTALIZED_TREE, SkiesBlocks.crystal_sand), new Tree(SkiesConfiguredFeatures.MAPLE_TREE, grass), new Tree(SkiesConfiguredFeatures.GIANT_SNOWCAP_MUSHROOM, grass));
		for (int i = 0; i < trees.size(); i++)
		{
			BlockPos onGround = new BlockPos(i * 40, 65, 0), onStone = new BlockPos(i * 40, 65, 40);
			fill(level, onGround.m_142082_(-8, -1, -8), onGround.m_142082_(8, -1, 8), trees.get(i).ground());
			fill(level, onStone.m_142082_(-8, -1, -8), onStone.m_142082_(8, -1, 8), SkiesBlocks.turquoise_stone);

			assertTrue(place(level, trees.get(i).feature(), onGround), "tree " + i);
			assertFalse(level.m_46859_(onGround), "tree " + i + " has no trunk");
			assertFalse(place(level, trees.get(i).feature(), onStone), "tree " + i + " on stone");
			assertTrue(level.m_46859_(onStone), "tree " + i + " on stone");
		}

		// The nature dungeon's cherry tree needs its grass and the dungeon around it
		BlockPos cherry = new BlockPos(-40, 65, 0);
		fill(level, cherry.m_142082_(-8, -1, -8), cherry.m_142082_(8, -1, 8), SkiesBlocks.turquoise_cherry_grass_block);
		assertFalse(place(level, SkiesConfiguredFeatures.NATURE_DUNGEON_CHERRY_TREE, cherry));
	}

	@Test
	void coldBiomesFreezeWaterAndSnowOverTheGround()
	{
		for (float temperature : new float[] { 0.0F, 0.8F })
		{
			Biome biome = new Biome.BiomeBuilder().m_47609_(temperature).m_47592_();
			ServerLevel level = new ServerLevel(TestGame.server(), SkiesDimensions.everbrightKey(), 0L, null)
			{
				@Override
				public Biome m_7158_(int x, int y, int z)
				{
					return biome;
				}
			};
			BlockPos ground = new BlockPos(0, 64, 0), water = ground.m_142126_();
			level.m_46597_(ground, SkiesBlocks.turquoise_grass_block.m_49966_());
			level.m_46597_(water, Blocks.f_49990_.m_49966_());
			place(level, SkiesConfiguredFeatures.ICE_AND_SNOW_NO_PATH_CONFIGURED, ground);
			boolean cold = temperature < 0.15F;
			assertEquals(cold, level.m_8055_(water).m_60713_(Blocks.f_50126_));
			assertEquals(cold, level.m_8055_(ground.m_7494_()).m_60713_(Blocks.f_50125_));
		}
	}

	@Test
	void lakesFillTheLowerHalfOfAHollow()
	{
		ServerLevel level = emptyLevel();
		// Ground whose top is at y 70
		BlockPos pos = new BlockPos(0, 80, 200);
		fill(level, pos.m_142082_(-12, -20, -12), pos.m_142082_(12, -10, 12), SkiesBlocks.turquoise_dirt);
		assertTrue(place(level, SkiesConfiguredFeatures.EVERBRIGHT_LAKE_CONFIGURED, pos));

		// Water fills the lake up to 3 below the ground's top; above that it is opened to the air
		assertTrue(count(level, pos.m_142082_(-8, -13, -8), pos.m_142082_(7, -11, 7), Blocks.f_49990_) > 0);
		assertEquals(0, count(level, pos.m_142082_(-8, -10, -8), pos.m_142082_(7, -4, 7), Blocks.f_49990_));
		assertTrue(count(level, pos.m_142082_(-8, -10, -8), pos.m_142082_(7, -10, 7), SkiesBlocks.turquoise_dirt) < 16 * 16);

		// With no ground below there is nothing to hollow
		assertFalse(place(level, SkiesConfiguredFeatures.EVERBRIGHT_LAKE_CONFIGURED, new BlockPos(100, 80, 200)));
	}

	@Test
	void oresReplaceOnlyTheirOwnDimensionsStone()
	{
		ServerLevel level = emptyLevel();
		// Turquoise stone west of x 0, lunar stone from x 0 east
		BlockPos pos = new BlockPos(0, 40, 400);
		fill(level, pos.m_142082_(-8, -8, -8), pos.m_142082_(-1, 8, 8), SkiesBlocks.turquoise_stone);
		fill(level, pos.m_142082_(0, -8, -8), pos.m_142082_(8, 8, 8), SkiesBlocks.lunar_stone);

		assertTrue(place(level, SkiesConfiguredFeatures.ORE_MOONSTONE, pos));
		assertTrue(count(level, pos.m_142082_(-8, -8, -8), pos.m_142082_(-1, 8, 8), SkiesBlocks.everbright_moonstone_ore) > 0);
		assertTrue(count(level, pos.m_142082_(0, -8, -8), pos.m_142082_(8, 8, 8), SkiesBlocks.everdawn_moonstone_ore) > 0);
		assertEquals(0, count(level, pos.m_142082_(-8, -8, -8), pos.m_142082_(-1, 8, 8), SkiesBlocks.everdawn_moonstone_ore));
		assertEquals(0, count(level, pos.m_142082_(0, -8, -8), pos.m_142082_(8, 8, 8), SkiesBlocks.everbright_moonstone_ore));

		// An Everbright-only ore finds nothing to replace in lunar stone
		BlockPos dawn = pos.m_142082_(5, 0, 0);
		assertFalse(place(level, SkiesConfiguredFeatures.ORE_EVERBRIGHT_FALSITE, dawn));
		assertEquals(0, count(level, dawn.m_142082_(-5, -8, -8), dawn.m_142082_(3, 8, 8), SkiesBlocks.falsite_ore));
	}

	@Test
	void moonstoneSpikesRiseOnlyFromCrystalSand()
	{
		ServerLevel level = emptyLevel();
		BlockPos pos = new BlockPos(0, 65, 600), onGrass = new BlockPos(40, 65, 600);
		fill(level, pos.m_142082_(-4, -4, -4), pos.m_142082_(4, -1, 4), SkiesBlocks.crystal_sand);
		fill(level, onGrass.m_142082_(-4, -4, -4), onGrass.m_142082_(4, -1, 4), SkiesBlocks.lunar_grass_block);

		// 7 to 10 high, its base sunk two blocks into the sand
		assertTrue(place(level, SkiesConfiguredFeatures.CRYSTAL_DUNES_MOONSTONE_SPIKE, pos));
		for (int y = -2; y < 7; y++)
			assertSame(SkiesBlocks.vitreous_moonstone, level.m_8055_(pos.m_6630_(y)).m_60734_(), "y=" + y);
		assertTrue(level.m_46859_(pos.m_6630_(10)));
		assertTrue(count(level, pos.m_142082_(-1, -2, -1), pos.m_142082_(1, -2, 1), SkiesBlocks.vitreous_moonstone) > 1);

		assertFalse(place(level, SkiesConfiguredFeatures.CRYSTAL_DUNES_MOONSTONE_SPIKE, onGrass));
		assertTrue(level.m_46859_(onGrass));
	}

	@Test
	void lilyPadsFloatOnDeepEnoughWater()
	{
		ServerLevel level = emptyLevel();
		// A pond from y 58 up to the sea level of 63, and a shallow one 2 deep; the surface is y 64
		BlockPos deep = new BlockPos(0, 64, 800), shallow = new BlockPos(40, 64, 800);
		fill(level, deep.m_142082_(-8, -7, -8), deep.m_142082_(8, -7, 8), SkiesBlocks.turquoise_dirt);
		fill(level, deep.m_142082_(-8, -6, -8), deep.m_142082_(8, -1, 8), Blocks.f_49990_);
		fill(level, shallow.m_142082_(-8, -3, -8), shallow.m_142082_(8, -3, 8), SkiesBlocks.turquoise_dirt);
		fill(level, shallow.m_142082_(-8, -2, -8), shallow.m_142082_(8, -1, 8), Blocks.f_49990_);

		// The moonlit lily is one pad of four corners on top of the sea
		assertTrue(place(level, SkiesConfiguredFeatures.MOONLIT_WATER_LILY, deep.m_142082_(5, 10, 5)));
		Set<LargeLilyPadBlock.Corner> corners = new HashSet<>();
		for (BlockPos at : BlockPos.m_121940_(deep.m_142082_(-8, 0, -8), deep.m_142082_(8, 0, 8)))
			if (level.m_8055_(at).m_60713_(SkiesBlocks.moonlit_water_lily))
				corners.add(level.m_8055_(at).m_61143_(LargeLilyPadBlock.CORNER));
		assertEquals(Set.of(LargeLilyPadBlock.Corner.values()), corners);
		assertFalse(place(level, SkiesConfiguredFeatures.MOONLIT_WATER_LILY, shallow));
		assertEquals(0, count(level, shallow.m_142082_(-8, 0, -8), shallow.m_142082_(8, 0, 8), SkiesBlocks.moonlit_water_lily));

		// Chilled lilies land around the position, but only on the water's surface; the feature draws
		// from the level's random, which is seeded so the ten tries are the same on each run
		level.f_46441_.setSeed(0L);
		assertTrue(place(level, SkiesConfiguredFeatures.CHILLED_LILY, deep));
		assertTrue(count(level, deep.m_142082_(-8, 0, -8), deep.m_142082_(8, 0, 8), SkiesBlocks.chilled_lily_pad) > 0);
		assertEquals(0, count(level, deep.m_142082_(-8, -6, -8), deep.m_142082_(8, -1, 8), SkiesBlocks.chilled_lily_pad) + count(level, deep.m_142082_(-8, 1, -8), deep.m_142082_(8, 4, 8), SkiesBlocks.chilled_lily_pad));
	}
}
