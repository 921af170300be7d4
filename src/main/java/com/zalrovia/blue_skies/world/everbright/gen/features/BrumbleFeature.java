/*
 * Places at most one brumble block per call, on an 85% roll. The target is a random column near
 * the origin, dropped to the OCEAN_FLOOR heightmap, and it is used only if its block is f_49990_
 * and the brumble state passes m_60710_ there. Returns true only when the block was placed.
 */
package com.zalrovia.blue_skies.world.everbright.gen.features;

import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class BrumbleFeature extends Feature<NoneFeatureConfiguration>
{

	public BrumbleFeature(Codec<NoneFeatureConfiguration> config)
	{
		super(config);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context)
	{
		WorldGenLevel level = context.m_159774_();
		BlockPos pos = context.m_159777_();
		Random rand = level.m_5822_();

		if (rand.nextFloat() < 0.85)
		{
			// Taking the difference of two nextInt(8) calls gives offsets from -7 to 7, most often
			// near 0.
			int xOffset = rand.nextInt(8) - rand.nextInt(8);
			int zOffset = rand.nextInt(8) - rand.nextInt(8);
			BlockPos offsetPos = level.m_5452_(Heightmap.Types.OCEAN_FLOOR, pos.m_142082_(xOffset, 0, zOffset));

			// Compares the block type only, not its state, so any state of f_49990_ qualifies.
			if (level.m_8055_(offsetPos).m_60734_() == Blocks.f_49990_)
			{
				BlockState state = SkiesBlocks.brumble.m_49966_();

				if (state.m_60710_(level, offsetPos))
				{
					level.m_7731_(offsetPos, state, 2);
					return true;
				}
			}
		}

		// Reached when the 85% roll fails, the block type does not match, or the placement check
		// fails.
		return false;
	}

}
