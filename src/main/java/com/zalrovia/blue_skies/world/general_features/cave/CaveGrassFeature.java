/*
 * Covers cave floors with grass inside a random ellipsoid around pos. Each cell in the ellipsoid
 * that is a carvable block of neither excluded material and has an empty block above becomes the
 * configured grass block. It may also get a plant on top and up to two dirt blocks beneath it.
 * isValidPos accepts every position, so only the base class's depth test and shouldGenerate limit
 * placement.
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

public class CaveGrassFeature extends AbstractCaveFeature<CaveGrassFeature.Config>
{
	public CaveGrassFeature(Codec<Config> codec)
	{
		super(codec);
	}

	@Override
	public boolean generate(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, Config config)
	{
		// Each half-axis ranges from 5 to 10, so the scanned box spans 11 to 21 blocks per axis.
		int width = rand.nextInt(6) + 5;
		int height = rand.nextInt(6) + 5;
		int depth = rand.nextInt(6) + 5;

		// Drawn once per placement, from 0 up to 0.25, and shared by every surface cell of this
		// patch.
		float grassChance = rand.nextFloat() * 0.25F;
		for (int x = -width; x <= width; x++)
			for (int z = -depth; z <= depth; z++)
				for (int y = -height; y <= height; y++)
				{
					if (GeometryHelper.isInEllipsoid(width, height, depth, x, y, z))
					{
						BlockPos offsetPos = pos.m_142082_(x, y, z);
						BlockState state = world.m_8055_(offsetPos);
						// Only blocks in CARVABLE_BLOCKS are changed, and the two listed materials
						// are excluded even when their blocks appear in that set.
						if (SkiesFeatures.Carvers.CARVABLE_BLOCKS.contains(state.m_60734_()) && state.m_60767_() != Material.f_76276_ && state.m_60767_() != Material.f_76316_)
						{
							if (world.m_46859_(offsetPos.m_7494_()))
							{
								this.m_5974_(world, offsetPos, config.grass_block);
								if (rand.nextFloat() < grassChance)
									this.m_5974_(world, offsetPos.m_7494_(), config.grass);
								// Dirt goes one below with a chance of one half and two below with
								// a chance of one quarter overall, each only while the target's y
								// is above 2.
								if (rand.nextBoolean() && offsetPos.m_6625_(1).m_123342_() > 2)
								{
									this.m_5974_(world, offsetPos.m_6625_(1), config.dirt);
									if (rand.nextBoolean() && offsetPos.m_6625_(2).m_123342_() > 2)
										this.m_5974_(world, offsetPos.m_6625_(2), config.dirt);
								}
							}
						}
					}
				}
		// Always true, even when no cell qualified.
		return true;
	}

	@Override
	public boolean isValidPos(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, Config config)
	{
		return true;
	}

	public static class Config implements FeatureConfiguration
	{
		/**
		 * All three states are required fields: grass_block, dirt and grass.
		 */
		public static final Codec<Config> CODEC = RecordCodecBuilder.create(instance -> instance.group(BlockState.f_61039_.fieldOf("grass_block").forGetter(config -> config.grass_block), BlockState.f_61039_.fieldOf("dirt").forGetter(config -> config.dirt), BlockState.f_61039_.fieldOf("grass").forGetter(config -> config.grass)).apply(instance, Config::new));

		public final BlockState grass_block;
		public final BlockState dirt;
		public final BlockState grass;

		public Config(BlockState grass_block, BlockState dirt, BlockState grass)
		{
			this.grass_block = grass_block;
			this.dirt = dirt;
			this.grass = grass;
		}
	}
}
