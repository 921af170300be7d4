/*
 * Places a column of glimmer reeds rising from the ocean floor past the water level returned by
 * `m_5736_`. Placement happens only where the floor is above 59, below that level, and has a
 * non-empty fluid. Each block is checked with the state's placement test, only the last block gets
 * `TOP`, and waterlogging follows the water tag at each position.
 */
package com.zalrovia.blue_skies.world.everdawn.gen.features;

import com.zalrovia.blue_skies.blocks.natural.GlimmerReedBlock;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class GlimmerReedFeature extends Feature<NoneFeatureConfiguration>
{
	public GlimmerReedFeature(Codec<NoneFeatureConfiguration> config)
	{
		super(config);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context)
	{
		WorldGenLevel level = context.m_159774_();
		BlockPos pos = context.m_159777_();

		// Seeded by the column so the extra height is the same for every reed at this x/z
		int maxHeight = new Random(new BlockPos(pos.m_123341_(), 0, pos.m_123343_()).m_121878_()).nextInt(2) + 2;

		int oceanFloor = level.m_6924_(Heightmap.Types.OCEAN_FLOOR, pos.m_123341_(), pos.m_123343_());
		BlockPos blockPos = new BlockPos(pos.m_123341_(), oceanFloor, pos.m_123343_());

		if (oceanFloor > 59 && oceanFloor < level.m_5736_() && !level.m_6425_(blockPos).m_76178_())
		{
			// The column reaches `maxHeight` blocks above the `m_5736_` level. For example, with a
			// level of 63, a floor of 60 and a `maxHeight` of 2, the result is 6 blocks at y
			// 60..65.
			int topHeight = level.m_5736_() + 1 + maxHeight - oceanFloor;

			for (int i = 0; i < topHeight; i++)
			{
				BlockState state = SkiesBlocks.glimmer_reed.m_49966_().m_61124_(GlimmerReedBlock.TOP, i == topHeight - 1);
				BlockPos upPos = blockPos.m_6630_(i);

				// Any position that fails the state's check is skipped without stopping the loop.
				// This means the column can have gaps.
				if (state.m_60710_(level, upPos))
					level.m_7731_(upPos, state.m_61124_(GlimmerReedBlock.WATERLOGGED, level.m_6425_(upPos).m_76153_(FluidTags.f_13131_)), 2);
			}

			// Returns true once the conditions pass, even if every position was skipped.
			return true;
		}

		return false;
	}
}
