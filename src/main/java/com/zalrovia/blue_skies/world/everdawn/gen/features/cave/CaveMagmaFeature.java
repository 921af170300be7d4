/*
 * Scatters a fixed vanilla block through a random ellipsoid that is centred on the origin's column
 * but pinned to y = 10, replacing only blocks in the carvable set. Density falls with height:
 * every carvable cell up to one above the centre, a quarter of those up to half the vertical
 * radius, and 5% of those above that. isValidPos tests the same y = 10 position for tagged fluid,
 * so the check and the placement agree whatever y the caller passed.
 */
package com.zalrovia.blue_skies.world.everdawn.gen.features.cave;

import com.zalrovia.blue_skies.registries.SkiesFeatures;
import com.zalrovia.blue_skies.util.GeometryHelper;
import com.zalrovia.blue_skies.world.general_features.cave.AbstractCaveFeature;
import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class CaveMagmaFeature extends AbstractCaveFeature<NoneFeatureConfiguration>
{
	public CaveMagmaFeature(Codec<NoneFeatureConfiguration> codec)
	{
		super(codec);
	}

	@Override
	public boolean generate(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, NoneFeatureConfiguration config)
	{
		// The incoming height is discarded; only x and z are kept.
		pos = new BlockPos(pos.m_123341_(), 10, pos.m_123343_());

		// The radii fall in these ranges: width 5 to 10, height 6 to 12, depth 5 to 10. The loops
		// scan a (2r+1)-wide box on each axis and let the ellipsoid test trim it.
		int width = rand.nextInt(6) + 5;
		int height = rand.nextInt(7) + 6;
		int depth = rand.nextInt(6) + 5;

		for (int x = -width; x <= width; x++)
		{
			for (int z = -depth; z <= depth; z++)
			{
				for (int y = -height; y <= height; y++)
				{
					if (GeometryHelper.isInEllipsoid(width, height, depth, x, y, z))
					{
						BlockPos offsetPos = pos.m_142082_(x, y, z);
						if (SkiesFeatures.Carvers.CARVABLE_BLOCKS.contains(world.m_8055_(offsetPos).m_60734_()))
						{
							float chance;
                            // With height 8, y values from -8 to 1 are always converted, 2 to 4 at
                            // 25%, and 5 to 8 at 5%. The entire lower half is therefore filled
                            // solid.
                            if (y <= 1) chance = 1.0F;
                            else if (y <= height / 2.0F) chance = 0.25F;
                            else chance = 0.05F;
                            // A random value is drawn only for carvable cells inside the
                            // ellipsoid.
                            if (rand.nextFloat() < chance) this.m_5974_(world, offsetPos, Blocks.f_50450_.m_49966_());
						}
					}
				}
			}
		}
		return true;
	}

	@Override
	public boolean isValidPos(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, NoneFeatureConfiguration config)
	{
		return world.m_6425_(new BlockPos(pos.m_123341_(), 10, pos.m_123343_())).m_76153_(FluidTags.f_13132_);
	}

}
