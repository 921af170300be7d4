/*
 * Covers exposed cave surfaces inside a random ellipsoid around pos with a main block and an
 * accent block. A cell is replaced when it is a carvable block of neither excluded material, the
 * block above it fails the emptiness check, and at least one of five checked neighbours passes
 * that check. About 30 percent of replacements use the accent block. isValidPos requires the block
 * above pos to pass the emptiness check.
 */
package com.zalrovia.blue_skies.world.general_features.cave;

import com.zalrovia.blue_skies.registries.SkiesFeatures;
import com.zalrovia.blue_skies.util.GeometryHelper;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.material.Material;

public class CaveWallFeature extends AbstractCaveFeature<CaveWallFeature.Config>
{
	public CaveWallFeature(Codec<Config> codec)
	{
		super(codec);
	}

	@Override
	public boolean generate(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, Config config)
	{
		// Each half-axis ranges from 5 to 10, the same as in the grass patch.
		int width = rand.nextInt(6) + 5;
		int height = rand.nextInt(6) + 5;
		int depth = rand.nextInt(6) + 5;
		for (int x = -width; x <= width; x++)
			for (int z = -depth; z <= depth; z++)
				for (int y = -height; y <= height; y++)
				{
					if (GeometryHelper.isInEllipsoid(width, height, depth, x, y, z))
					{
						BlockPos offsetPos = pos.m_142082_(x, y, z);
						// Checks four neighbours plus the one from m_7495_, and is computed for
						// every ellipsoid cell before the block test.
						boolean airInOneDir = world.m_46859_(offsetPos.m_142127_()) || world.m_46859_(offsetPos.m_142128_()) || world.m_46859_(offsetPos.m_142126_()) || world.m_46859_(offsetPos.m_142125_()) || world.m_46859_(offsetPos.m_7495_());
						BlockState state = world.m_8055_(offsetPos);
						// The check on the block above leaves out cells that have empty space
						// directly over them.
						if (SkiesFeatures.Carvers.CARVABLE_BLOCKS.contains(state.m_60734_()) && state.m_60767_() != Material.f_76276_ && state.m_60767_() != Material.f_76316_)
							if (!world.m_46859_(offsetPos.m_7494_()))
								if (airInOneDir)
								{
									// Each qualifying cell rolls separately, so 0.3 gives about
									// three accent blocks in ten.
									if (rand.nextFloat() < 0.3F)
										this.m_5974_(world, offsetPos, config.accentBlock);
									else
										this.m_5974_(world, offsetPos, config.mainBlock);
								}
					}
				}
		// Always true, even when no cell qualified.
		return true;
	}

	@Override
	public boolean isValidPos(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, Config config)
	{
		return world.m_46859_(pos.m_7494_());
	}

	public static class Config implements FeatureConfiguration
	{
		/**
		 * Both main_block and accent_block are required when decoding.
		 */
		public static final Codec<Config> CODEC = RecordCodecBuilder.create(instance -> instance.group(BlockState.f_61039_.fieldOf("main_block").forGetter(config -> config.mainBlock), BlockState.f_61039_.fieldOf("accent_block").forGetter(config -> config.accentBlock)).apply(instance, Config::new));

		public final BlockState mainBlock;
		public final BlockState accentBlock;

		public Config(BlockState mainBlock, BlockState accentBlock)
		{
			this.mainBlock = mainBlock;
			this.accentBlock = accentBlock;
		}

		public Config(BlockState mainBlock)
		{
			// Uses the main block for both roles, so the accent roll makes no visible difference.
			this(mainBlock, mainBlock);
		}
	}
}
