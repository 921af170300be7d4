/*
 * Places one sea moss block on the ocean floor of a given column, and only where the block at that
 * spot is f_49990_.
 */
package com.zalrovia.blue_skies.world.everbright.gen.features;

import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.world.general_features.PatchyBlockFeature;
import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class SeaMossFeature extends PatchyBlockFeature<NoneFeatureConfiguration>
{

	public SeaMossFeature(Codec<NoneFeatureConfiguration> codec)
	{
		super(codec);
	}

	@Override
	public void placeBlock(WorldGenLevel world, ChunkGenerator generator, Random rand, BlockPos pos, NoneFeatureConfiguration config)
	{
		// OCEAN_FLOOR ignores fluids, so in a submerged column this is the first position above
		// the seabed.
		BlockPos placementPos = world.m_5452_(Heightmap.Types.OCEAN_FLOOR, pos);

		if(world.m_8055_(placementPos).m_60713_(Blocks.f_49990_))
		{
			// The state comes from sea_moss's own getStateForPlacement at the target position and
			// must then pass m_60710_ there, otherwise nothing is written.
			BlockState placementState = SkiesBlocks.sea_moss.getStateForPlacement(SkiesBlocks.sea_moss.m_49966_(), world, placementPos);

			if(placementState.m_60710_(world, placementPos))
			{
				world.m_7731_(placementPos, placementState, 2);
			}
		}
	}

}
