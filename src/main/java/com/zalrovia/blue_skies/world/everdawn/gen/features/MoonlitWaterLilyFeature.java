/*
 * Places a four-block moonlit water lily at a fixed Y taken from the level plus one, only where
 * the ocean floor is shallow enough. m_142674_ checks the floor depth, picks a random horizontal
 * facing, then tests every Corner position before setting any. As a result a pad is placed whole
 * or not at all.
 */
package com.zalrovia.blue_skies.world.everdawn.gen.features;

import com.zalrovia.blue_skies.blocks.natural.LargeLilyPadBlock;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;

public class MoonlitWaterLilyFeature extends Feature<NoneFeatureConfiguration>
{
	public MoonlitWaterLilyFeature(Codec<NoneFeatureConfiguration> config)
	{
		super(config);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context)
	{
		WorldGenLevel level = context.m_159774_();

		BlockPos pos = context.m_159777_();

		pos = new BlockPos(pos.m_123341_(), level.m_5736_() + 1, pos.m_123343_());

		int oceanDepth = level.m_6924_(Heightmap.Types.OCEAN_FLOOR, pos.m_123341_(), pos.m_123343_());

		// A floor at 60 or below always passes, a floor of exactly 61 passes on a coin flip, and
		// 62 or above always rejects.
		if (oceanDepth > 60 && !(oceanDepth <= 61 && level.m_5822_().nextBoolean()))
			return false;

		// Indices 2 to 5 skip the first two Direction constants, DOWN and UP, which leaves the
		// four horizontal facings.
		Direction facing = Direction.values()[level.m_5822_().nextInt(4) + 2];

		for (LargeLilyPadBlock.Corner corner : LargeLilyPadBlock.Corner.values())
		{
			BlockPos offsetPos = corner.getOffset(pos, facing);

			// A corner is rejected unless the block under it holds water or has the listed
			// material, and its own spot passes the level's check.
			BlockState lowerState = level.m_8055_(offsetPos.m_7495_());

			if ((lowerState.m_60819_().m_76152_() != Fluids.f_76193_ && lowerState.m_60767_() != Material.f_76276_) || !level.m_46859_(offsetPos))
				return false;
		}

		for (LargeLilyPadBlock.Corner corner : LargeLilyPadBlock.Corner.values())
		{
			// Each corner gets the lily state with its own CORNER value and the shared facing.
			level.m_7731_(corner.getOffset(pos, facing), SkiesBlocks.moonlit_water_lily.m_49966_().m_61124_(LargeLilyPadBlock.CORNER, corner).m_61124_(LargeLilyPadBlock.FACING, facing), 27);
		}

		return true;
	}
}
