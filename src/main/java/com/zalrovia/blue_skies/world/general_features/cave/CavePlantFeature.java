/*
 * Scatters a configured plant around pos with a fixed number of random tries. Each try picks an
 * offset in a cube around pos and places the plant only where the position is empty, the plant
 * state accepts the spot and m_46861_ reports false. getMaxHeight reports the radius so that the
 * base class keeps the whole cube below the surface margin.
 */
package com.zalrovia.blue_skies.world.general_features.cave;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class CavePlantFeature extends AbstractCaveFeature<CavePlantFeature.Config>
{
	public CavePlantFeature(Codec<Config> codec)
	{
		super(codec);
	}

	@Override
	public boolean generate(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, Config config)
	{
		// A tries value of zero or less makes no attempt, and the method still returns true.
		for (int i = 0; i < config.tries; i++)
		{
			BlockState plant = config.plant;
			// Each axis offset is nextInt(2 * radius) - radius, so radius 4 gives -4 to 3. The
			// radius must be positive, since nextInt throws on a bound of zero.
			BlockPos placePos = pos.m_142082_(rand.nextInt(config.radius * 2) - config.radius, rand.nextInt(config.radius * 2) - config.radius, rand.nextInt(config.radius * 2) - config.radius);
			if (world.m_46859_(placePos) && plant.m_60710_(world, placePos))
				if (!world.m_46861_(placePos))
					this.m_5974_(world, placePos, plant);
		}
		return true;
	}

	@Override
	public boolean isValidPos(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, Config config)
	{
		return world.m_46859_(pos);
	}

	@Override
	public int getMaxHeight(Config config)
	{
		// With radius 4 and surface height 70, pos qualifies only when y + 4 < 65.
		return config.radius;
	}

	public static class Config implements FeatureConfiguration
	{
		public static final Codec<Config> CODEC = RecordCodecBuilder.create(instance -> instance.group(BlockState.f_61039_.fieldOf("plant").forGetter(config -> config.plant), Codec.INT.fieldOf("tries").forGetter(config -> config.tries), Codec.INT.fieldOf("radius").forGetter(config -> config.radius)).apply(instance, Config::new));

		public final BlockState plant;
		public final int tries;
		public final int radius;

		public Config(BlockState plant, int tries, int radius)
		{
			this.plant = plant;
			this.tries = tries;
			this.radius = radius;
		}
	}
}
