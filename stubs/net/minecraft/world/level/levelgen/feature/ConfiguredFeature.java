// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.ConfiguredFeature: a feature with its configuration; placing it runs the feature.
package net.minecraft.world.level.levelgen.feature;

import java.util.List;
import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>
{
	public final F f_65377_;
	public final FC config;

	public ConfiguredFeature(F feature, FC config)
	{
		this.f_65377_ = feature;
		this.config = config;
	}

	public FC m_65397_()
	{
		return this.config;
	}

	public boolean m_65385_(WorldGenLevel level, ChunkGenerator chunkGenerator, Random random, BlockPos origin)
	{
		return this.f_65377_.m_65785_(this.config, level, chunkGenerator, random, origin);
	}

	public PlacedFeature m_190821_(List<PlacementModifier> placement)
	{
		return new PlacedFeature(() -> this, List.copyOf(placement));
	}

	public PlacedFeature m_190823_(PlacementModifier... placement)
	{
		return this.m_190821_(List.of(placement));
	}

	public PlacedFeature m_190819_(BlockPredicate predicate)
	{
		return this.m_190823_(new Filter(predicate));
	}

	public PlacedFeature m_190825_()
	{
		return this.m_190819_(BlockPredicate.m_190396_(Blocks.f_50016_, BlockPos.f_121853_));
	}

	private static final class Filter extends PlacementModifier
	{
		private final BlockPredicate predicate;

		private Filter(BlockPredicate predicate)
		{
			this.predicate = predicate;
		}

		@Override
		public Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos)
		{
			return this.predicate.test(context.getLevel(), pos) ? Stream.of(pos) : Stream.empty();
		}
	}
}
