package com.zalrovia.blue_skies.world.general_features;

import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

/**
 * Ore vein made of spheres strung along a random line through the origin. Each block inside is
 * checked against every target in order, so one configuration can hold the Everbright and the
 * Everdawn ore and each replaces only its own stone.
 */
public class SkyOreFeature extends Feature<OreConfiguration>
{
	public SkyOreFeature(Codec<OreConfiguration> codec)
	{
		super(codec);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context)
	{
		WorldGenLevel level = context.m_159774_();
		Random rand = context.m_159776_();
		BlockPos pos = context.m_159777_();
		OreConfiguration config = context.m_159778_();
		int size = config.f_67839_;

		// The vein's two ends lie on a random horizontal line of length size / 4 through the
		// origin, each up to 2 below it.
		float angle = rand.nextFloat() * (float) Math.PI;
		// Each end lies size/8 from the origin. Size 8 puts them 1 block to either side.
		double spread = size / 8.0D;
		double startX = pos.m_123341_() + Mth.m_14031_(angle) * spread;
		double endX = pos.m_123341_() - Mth.m_14031_(angle) * spread;
		double startZ = pos.m_123343_() + Mth.m_14089_(angle) * spread;
		double endZ = pos.m_123343_() - Mth.m_14089_(angle) * spread;
		// nextInt(3) - 2 gives -2 to 0.
		double startY = pos.m_123342_() + rand.nextInt(3) - 2;
		double endY = pos.m_123342_() + rand.nextInt(3) - 2;

		boolean placed = false;
		BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();

		// One sphere is placed per unit of size. A size of 0 places nothing and returns false.
		for (int i = 0; i < size; i++)
		{
			float progress = (float) i / size;
			double centerX = startX + (endX - startX) * progress;
			double centerY = startY + (endY - startY) * progress;
			double centerZ = startZ + (endZ - startZ) * progress;
			// Spheres are widest in the middle of the line and thin out at both ends.
			double radius = ((Mth.m_14031_((float) Math.PI * progress) + 1.0F) * rand.nextDouble() * size / 16.0D + 1.0D) / 2.0D;

			for (int x = Mth.m_14107_(centerX - radius); x <= Mth.m_14107_(centerX + radius); x++)
			{
				for (int y = Mth.m_14107_(centerY - radius); y <= Mth.m_14107_(centerY + radius); y++)
				{
					for (int z = Mth.m_14107_(centerZ - radius); z <= Mth.m_14107_(centerZ + radius); z++)
					{
						// Distances are measured from block centres.
						double dx = (x + 0.5D - centerX) / radius;
						double dy = (y + 0.5D - centerY) / radius;
						double dz = (z + 0.5D - centerZ) / radius;

						if (dx * dx + dy * dy + dz * dz < 1.0D)
						{
							mutable.m_122178_(x, y, z);
							BlockState state = level.m_8055_(mutable);

							// The first matching target wins, and later targets are not tried for
							// that block.
							for (OreConfiguration.TargetBlockState target : config.f_161005_)
							{
								if (target.f_161032_.m_7715_(state, rand))
								{
									level.m_7731_(mutable, target.f_161033_, 2);
									placed = true;
									break;
								}
							}
						}
					}
				}
			}
		}

		// True only when at least one block was replaced.
		return placed;
	}
}
