package com.zalrovia.blue_skies.world.everbright.gen.features.cave;

import com.zalrovia.blue_skies.world.general_features.cave.AbstractCaveFeature;
import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Hangs a large cone of packed ice from the first cave ceiling above the origin.
 */
public class GiantCaveIcicleFeature extends AbstractCaveFeature<NoneFeatureConfiguration>
{
	private static final BlockState ICE = Blocks.f_50354_.m_49966_();
	/**
	 * How far up the ceiling is searched for, which is also how high the feature can reach.
	 */
	private static final int SEARCH = 16;

	public GiantCaveIcicleFeature(Codec<NoneFeatureConfiguration> codec)
	{
		super(codec);
	}

	@Override
	public boolean generate(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, NoneFeatureConfiguration config)
	{
		BlockPos top = null;
		// The search starts one above the origin; isValidPos makes the origin itself air.
		for (int i = 1; i <= SEARCH && top == null; i++)
		{
			// The icicle hangs from the first solid block above; anything else in the way stops
			// the search.
			if (!world.m_46859_(pos.m_6630_(i)))
			{
				if (!world.m_8055_(pos.m_6630_(i)).m_60815_())
					return false;
				// top is the air block just under the ceiling, so the cone's first layer touches
				// it.
				top = pos.m_6630_(i - 1);
			}
		}

		// No ceiling within SEARCH blocks, so nothing is placed.
		if (top == null)
			return false;

		// 6 to 12 long, 2 wide at the ceiling and narrowing to a single block at the tip.
		int length = rand.nextInt(7) + 6;
		for (int y = 0; y < length; y++)
		{
			// The radius shrinks linearly to near 0. With length 6, layer 0 has radius 2.5, which
			// takes 21 blocks up to (2, 1); layer 5 has about 0.42, so only the center.
			float radius = 2.5F * (1.0F - (float) y / length);

			// ±2 covers the largest radius of 2.5, since whole offsets of 3 would need 9 ≤ 6.25.
			for (int x = -2; x <= 2; x++)
			{
				for (int z = -2; z <= 2; z++)
				{
					BlockPos icePos = top.m_142082_(x, -y, z);
					// Only open space is filled, so the cone never eats into the cave walls.
					if (x * x + z * z <= radius * radius && world.m_46859_(icePos))
						this.m_5974_(world, icePos, ICE);
				}
			}
		}

		return true;
	}

	@Override
	public boolean isValidPos(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, NoneFeatureConfiguration config)
	{
		// The origin must be air.
		return world.m_46859_(pos);
	}

	@Override
	public int getMaxHeight(NoneFeatureConfiguration config)
	{
		// Same constant as the search, so the reported height matches how far up the feature can
		// reach.
		return SEARCH;
	}
}
