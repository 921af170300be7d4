/*
 * Walks a 16 by 16 block area starting at the context position; in each column it turns the block
 * under the MOTION_BLOCKING surface into f_50126_ where the biome's m_47480_ allows, and lays
 * f_50125_ on the surface where m_47519_ allows. Snow is skipped above coarse turquoise dirt. When
 * snow is placed, a block below that carries the f_56637_ property has it set to true.
 */
package com.zalrovia.blue_skies.world.everbright.gen.features;

import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowyDirtBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class SkyIceAndSnowFeature extends Feature<NoneFeatureConfiguration>
{
	public SkyIceAndSnowFeature(Codec<NoneFeatureConfiguration> config)
	{
		super(config);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context)
	{
		WorldGenLevel level = context.m_159774_();
		BlockPos pos = context.m_159777_();

		// Two mutable positions serve all 256 columns; mutableBelowPos is reset from mutablePos
		// and moved down one block each time.
		BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
		BlockPos.MutableBlockPos mutableBelowPos = new BlockPos.MutableBlockPos();

		for(int x = 0; x < 16; ++x)
		{
			for(int z = 0; z < 16; ++z)
			{
				int worldX = pos.m_123341_() + x;
				int worldZ = pos.m_123343_() + z;

				int surfaceY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, worldX, worldZ);
				mutablePos.m_122178_(worldX, surfaceY, worldZ);
				mutableBelowPos.m_122190_(mutablePos).m_122175_(Direction.DOWN, 1);
				Biome biome = level.m_46857_(mutablePos);

				if(biome.m_47480_(level, mutableBelowPos, false))
				{
					level.m_7731_(mutableBelowPos, Blocks.f_50126_.m_49966_(), 2);
				}

				if(biome.m_47519_(level, mutablePos) && level.m_8055_(mutableBelowPos).m_60734_() != SkiesBlocks.coarse_turquoise_dirt)
				{
					level.m_7731_(mutablePos, Blocks.f_50125_.m_49966_(), 2);
					// Read again after both writes, so it sees any f_50126_ that the first branch
					// placed there.
					BlockState belowState = level.m_8055_(mutableBelowPos);

					if(belowState.m_61138_(SnowyDirtBlock.f_56637_))
					{
						level.m_7731_(mutableBelowPos, belowState.m_61124_(SnowyDirtBlock.f_56637_, true), 2);
					}
				}
			}
		}

		return true;
	}

}
