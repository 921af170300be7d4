/*
 * Makes ten tries at scattering chilled lily pads around the origin. Each try picks a nearby
 * position and places the pad's default state only where m_46859_ holds and the state passes
 * m_60710_, so between zero and ten pads are placed.
 */
package com.zalrovia.blue_skies.world.everbright.gen.features;

import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class ChilledLilyFeature extends Feature<NoneFeatureConfiguration>
{
	public ChilledLilyFeature(Codec<NoneFeatureConfiguration> config)
	{
		super(config);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context)
	{
		WorldGenLevel level = context.m_159774_();
		BlockPos pos = context.m_159777_();
		Random rand = level.m_5822_();

		BlockPos blockpos1;
		for (BlockPos blockpos = pos; blockpos.m_123342_() > 0; blockpos = blockpos1)
		{
			blockpos1 = blockpos.m_7495_();
			if (!level.m_46859_(blockpos1))
			{
				break;
			}
		}

		for (int i = 0; i < 10; ++i)
		{
			// Horizontal offsets range from -7 to 7 and vertical ones from -3 to 3, each the
			// difference of two random ints, so most tries land near the origin.
			BlockPos blockpos2 = pos.m_142082_(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));
			BlockState blockstate = SkiesBlocks.chilled_lily_pad.m_49966_();

			if (level.m_46859_(blockpos2) && blockstate.m_60710_(level, blockpos2))
				level.m_7731_(blockpos2, blockstate, 2);
		}

		// Returns true even when no try placed a pad.
		return true;
	}

}
