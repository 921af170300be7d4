/*
 * Hangs vines from an empty start position by delegating to AbstractSkyTreeFeature.placeVines with
 * fixed shape arguments, the configured vine block and an empty set. Config decodes the vine as a
 * block from the registry by name and always stores a VineBlock.
 */
package com.zalrovia.blue_skies.world.general_features.cave;

import com.google.common.collect.ImmutableSet;
import com.zalrovia.blue_skies.world.general_features.AbstractSkyTreeFeature;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class CaveVineFeature extends AbstractCaveFeature<CaveVineFeature.Config>
{
	public CaveVineFeature(Codec<Config> codec)
	{
		super(codec);
	}

	@Override
	public boolean generate(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, Config config)
	{
		// The numeric arguments are the same for every placement, so only the vine block comes
		// from the config.
		AbstractSkyTreeFeature.placeVines(world, pos, rand, 11, 3, 2, 8, 0.15F, config.vine, ImmutableSet.of());
		return true;
	}

	@Override
	public boolean isValidPos(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, Config config)
	{
		// Only positions that pass m_46859_ are accepted.
		return world.m_46859_(pos);
	}

	public static class Config implements FeatureConfiguration
	{
		/**
		 * Reads the single field vine through the registry's codec, and the getter returns the
		 * stored VineBlock.
		 */
		public static final Codec<Config> CODEC = RecordCodecBuilder.create(instance -> instance.group(Registry.f_122824_.m_194605_().fieldOf("vine").forGetter(config -> config.vine)).apply(instance, Config::new));

		public final VineBlock vine;

		public Config(Block vine)
		{
			// Fall back to vanilla vines if the given block isn't a vine
			this.vine = vine instanceof VineBlock ? (VineBlock) vine : (VineBlock) Blocks.f_50191_;
		}
	}
}
