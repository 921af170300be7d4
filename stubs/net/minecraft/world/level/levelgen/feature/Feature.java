// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.Feature: a registered feature type; placing it calls its place override.
package net.minecraft.world.level.levelgen.feature;

import java.util.Random;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelWriter;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.ReplaceBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SpringConfiguration;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Feature<FC extends FeatureConfiguration> extends ForgeRegistryEntry<Feature<?>>
{
	public static final Feature<RandomPatchConfiguration> f_65761_ = placesNothing();
	public static final Feature<RandomPatchConfiguration> f_65763_ = placesNothing();
	public static final Feature<RandomFeatureConfiguration> f_65754_ = placesNothing();
	public static final Feature<SpringConfiguration> f_65765_ = placesNothing();
	public static final Feature<SimpleBlockConfiguration> f_65741_ = placesNothing();
	public static final Feature<ReplaceBlockConfiguration> f_159732_ = placesNothing();
	private final Codec<FC> codec;

	public Feature(Codec<FC> codec)
	{
		this.codec = codec;
	}

	private static <FC extends FeatureConfiguration> Feature<FC> placesNothing()
	{
		return new Feature<FC>(Codec.unit(() -> null))
		{
			@Override
			public boolean m_142674_(FeaturePlaceContext<FC> context)
			{
				return false;
			}
		};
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
