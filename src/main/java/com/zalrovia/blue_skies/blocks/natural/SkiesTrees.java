package com.zalrovia.blue_skies.blocks.natural;

import com.zalrovia.blue_skies.registries.SkiesConfiguredFeatures;

import java.util.Random;

import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;

/**
 * The tree growers of the mod's saplings, each picking the configured tree its sapling grows.
 */
public class SkiesTrees
{
	/**
	 * The mod's tree features build their trees themselves and read nothing from their
	 * configuration, so they all share this empty one.
	 */
	public static final TreeConfiguration DUMMY_CONFIG = new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191384_(Blocks.f_50016_.m_49966_()), new StraightTrunkPlacer(0, 0, 0), BlockStateProvider.m_191384_(Blocks.f_50016_.m_49966_()), new BlobFoliagePlacer(ConstantInt.m_146483_(0), ConstantInt.m_146483_(0), 0), new TwoLayersFeatureSize(0, 0, 0)).m_68251_();

	/**
	 * One sapling in this many grows the small pine form of its tree.
	 */
	private static final int SMALL_CHANCE = 3;
	/**
	 * One dusk sapling in this many grows a large dusk tree.
	 */
	private static final int LARGE_CHANCE = 10;

	/**
	 * None of these growers reads the flowers flag; only the random pick decides the tree.
	 */
	public static class Bluebright extends AbstractTreeGrower
	{
		@Override
		protected ConfiguredFeature<?, ?> m_6486_(Random rand, boolean flowers)
		{
			// nextInt(3) is 0 one time in three, so a third of these saplings grow small and two
			// thirds full size.
			return rand.nextInt(SMALL_CHANCE) == 0 ? SkiesConfiguredFeatures.SMALL_BLUEBRIGHT_TREE : SkiesConfiguredFeatures.BLUEBRIGHT_TREE;
		}
	}

	public static class Starlit extends AbstractTreeGrower
	{
		@Override
		protected ConfiguredFeature<?, ?> m_6486_(Random rand, boolean flowers)
		{
			// The same one-in-three odds as bluebright.
			return rand.nextInt(SMALL_CHANCE) == 0 ? SkiesConfiguredFeatures.SMALL_STARLIT_TREE : SkiesConfiguredFeatures.STARLIT_TREE;
		}
	}

	public static class Frostbright extends AbstractTreeGrower
	{
		@Override
		protected ConfiguredFeature<?, ?> m_6486_(Random rand, boolean flowers)
		{
			// The snowy form is left to world generation.
			return rand.nextInt(SMALL_CHANCE) == 0 ? SkiesConfiguredFeatures.SMALL_FROSTBRIGHT_TREE : SkiesConfiguredFeatures.FROSTBRIGHT_TREE;
		}
	}

	public static class Lunar extends AbstractTreeGrower
	{
		@Override
		protected ConfiguredFeature<?, ?> m_6486_(Random rand, boolean flowers)
		{
			// No random pick: a lunar sapling always grows this one tree.
			return SkiesConfiguredFeatures.LUNAR_TREE;
		}
	}

	/**
	 * nextInt(10) is 0 one time in ten, so there is one large dusk tree for every nine normal
	 * ones.
	 */
	public static class Dusk extends AbstractTreeGrower
	{
		@Override
		protected ConfiguredFeature<?, ?> m_6486_(Random rand, boolean flowers)
		{
			// Grown trees are never vined; that form is left to world generation.
			return rand.nextInt(LARGE_CHANCE) == 0 ? SkiesConfiguredFeatures.LARGE_DUSK_TREE : SkiesConfiguredFeatures.DUSK_TREE;
		}
	}

	public static class Maple extends AbstractTreeGrower
	{
		@Override
		protected ConfiguredFeature<?, ?> m_6486_(Random rand, boolean flowers)
		{
			// Maple, cherry and crescent fruit likewise always grow their single tree.
			return SkiesConfiguredFeatures.MAPLE_TREE;
		}
	}

	public static class Cherry extends AbstractTreeGrower
	{
		@Override
		protected ConfiguredFeature<?, ?> m_6486_(Random rand, boolean flowers)
		{
			return SkiesConfiguredFeatures.CHERRY_TREE;
		}
	}

	public static class CrescentFruit extends AbstractTreeGrower
	{
		@Override
		protected ConfiguredFeature<?, ?> m_6486_(Random rand, boolean flowers)
		{
			return SkiesConfiguredFeatures.CRESCENT_FRUIT_TREE;
		}
	}
}
