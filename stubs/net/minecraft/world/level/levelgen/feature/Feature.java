// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.Feature: a registered feature type; placing it calls its place override; the game's own types place as the game's do.
package net.minecraft.world.level.levelgen.feature;

import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelWriter;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.ReplaceBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SpringConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Feature<FC extends FeatureConfiguration> extends ForgeRegistryEntry<Feature<?>>
{
	public static final Feature<RandomPatchConfiguration> f_65761_ = of(Feature::placePatch);
	public static final Feature<RandomPatchConfiguration> f_65763_ = of(Feature::placePatch);
	public static final Feature<RandomFeatureConfiguration> f_65754_ = of(Feature::placeRandomSelection);
	public static final Feature<SpringConfiguration> f_65765_ = of(Feature::placeSpring);
	public static final Feature<SimpleBlockConfiguration> f_65741_ = of(Feature::placeSimpleBlock);
	public static final Feature<ReplaceBlockConfiguration> f_159732_ = of(Feature::replaceSingleBlock);
	private final Codec<FC> codec;

	public Feature(Codec<FC> codec)
	{
		this.codec = codec;
	}

	private static <FC extends FeatureConfiguration> Feature<FC> of(Predicate<FeaturePlaceContext<FC>> place)
	{
		return new Feature<FC>(Codec.unit(() -> null))
		{
			@Override
			public boolean m_142674_(FeaturePlaceContext<FC> context)
			{
				return place.test(context);
			}
		};
	}

	/**
	 * Tries the patch's placed feature at each of its tries, spread around the origin.
	 */
	private static boolean placePatch(FeaturePlaceContext<RandomPatchConfiguration> context)
	{
		RandomPatchConfiguration config = context.m_159778_();
		Random random = context.m_159776_();
		int xz = config.xzSpread() + 1, y = config.ySpread() + 1, placed = 0;
		for (int i = 0; i < config.tries(); i++)
		{
			BlockPos pos = context.m_159777_().m_142082_(random.nextInt(xz) - random.nextInt(xz), random.nextInt(y) - random.nextInt(y), random.nextInt(xz) - random.nextInt(xz));
			if (config.f_191304_().get().m_191782_(context.m_159774_(), context.m_159775_(), random, pos))
				placed++;
		}
		return placed > 0;
	}

	/**
	 * The first weighted feature whose chance comes up, or else the default.
	 */
	private static boolean placeRandomSelection(FeaturePlaceContext<RandomFeatureConfiguration> context)
	{
		RandomFeatureConfiguration config = context.m_159778_();
		PlacedFeature chosen = config.defaultFeature;
		for (WeightedPlacedFeature weighted : config.features)
			if (context.m_159776_().nextFloat() < weighted.chance)
			{
				chosen = weighted.feature;
				break;
			}
		return chosen.m_191782_(context.m_159774_(), context.m_159775_(), context.m_159776_(), context.m_159777_());
	}

	/**
	 * The fluid, where the valid blocks and open sides around the spot match the spring's counts.
	 */
	private static boolean placeSpring(FeaturePlaceContext<SpringConfiguration> context)
	{
		SpringConfiguration config = context.m_159778_();
		WorldGenLevel level = context.m_159774_();
		BlockPos pos = context.m_159777_();
		BlockState at = level.m_8055_(pos);
		if (!config.validBlocks.contains(level.m_8055_(pos.m_7494_()).m_60734_()) || config.requiresBlockBelow && !config.validBlocks.contains(level.m_8055_(pos.m_7495_()).m_60734_()) || !at.m_60795_() && !config.validBlocks.contains(at.m_60734_()))
			return false;
		int rocks = 0, holes = 0;
		for (BlockPos side : List.of(pos.m_142125_(), pos.m_142126_(), pos.m_142127_(), pos.m_142128_(), pos.m_7495_()))
		{
			if (config.validBlocks.contains(level.m_8055_(side).m_60734_()))
				rocks++;
			if (level.m_46859_(side))
				holes++;
		}
		if (rocks != config.rockCount || holes != config.holeCount)
			return false;
		// Unlike the game, which also schedules a fluid tick at the spring so it starts to flow,
		// this stub only sets the block.
		level.m_7731_(pos, config.state.m_76188_(), 2);
		return true;
	}

	/**
	 * The provider's block, where it can stay; a double plant takes both its halves.
	 */
	private static boolean placeSimpleBlock(FeaturePlaceContext<SimpleBlockConfiguration> context)
	{
		WorldGenLevel level = context.m_159774_();
		BlockPos pos = context.m_159777_();
		BlockState state = context.m_159778_().toPlace.getState(context.m_159776_(), pos);
		if (!state.m_60710_(level, pos))
			return false;
		if (state.m_60734_() instanceof DoublePlantBlock)
		{
			if (!level.m_46859_(pos.m_7494_()))
				return false;
			DoublePlantBlock.m_153173_(level, state, pos, 2);
		}
		else
			level.m_7731_(pos, state, 2);
		return true;
	}

	private static boolean replaceSingleBlock(FeaturePlaceContext<ReplaceBlockConfiguration> context)
	{
		ReplaceBlockConfiguration config = context.m_159778_();
		if (context.m_159774_().m_8055_(context.m_159777_()) == config.target)
			context.m_159774_().m_7731_(context.m_159777_(), config.state, 2);
		return true;
	}

	public ConfiguredFeature<FC, Feature<FC>> m_65815_(FC config)
	{
		return new ConfiguredFeature<>(this, config);
	}

	public boolean m_65785_(FC config, WorldGenLevel level, ChunkGenerator chunkGenerator, Random random, BlockPos origin)
	{
		return this.m_142674_(new FeaturePlaceContext<>(level, chunkGenerator, random, origin, config));
	}

	public abstract boolean m_142674_(FeaturePlaceContext<FC> context);

	protected void m_5974_(LevelWriter level, BlockPos pos, BlockState state)
	{
		level.m_7731_(pos, state, 3);
	}

	public static boolean m_159747_(BlockState state)
	{
		return state.m_60620_(Tags.Blocks.STONE);
	}

	public static boolean m_159759_(BlockState state)
	{
		return state.m_60620_(BlockTags.f_144274_);
	}
}
