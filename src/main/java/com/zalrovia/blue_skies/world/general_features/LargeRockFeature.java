/*
 * Places a rough boulder made of the configured block state. It first asks shouldGenerate, then
 * moves the position down to a resting spot and stamps three overlapping blobs, each shifted a
 * little from the one before. Villages are excluded explicitly, and other dungeons fall through to
 * the interface default, which refuses them.
 */
package com.zalrovia.blue_skies.world.general_features;

import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration;

public class LargeRockFeature extends Feature<BlockStateConfiguration> implements IStructureRestricted
{

	public LargeRockFeature(Codec<BlockStateConfiguration> codec)
	{
		super(codec);
	}

	public boolean m_142674_(FeaturePlaceContext<BlockStateConfiguration> context)
	{
		WorldGenLevel level = context.m_159774_();
		BlockPos pos = context.m_159777_();
		if (!this.shouldGenerate(level, pos))
			return false;

		BlockStateConfiguration config = context.m_159778_();
		Random rand = level.m_5822_();

		// Moves down one block at a time until the block below is not m_46859_ and passes
		// m_159759_ or m_159747_. Reaching y 3 means no resting spot was found, and nothing is
		// placed.
		while (pos.m_123342_() > 3)
		{
			if (!level.m_46859_(pos.m_7495_()))
			{
				BlockState block = level.m_8055_(pos.m_7495_());
				if (m_159759_(block) || m_159747_(block))
					break;
			}
			pos = pos.m_7495_();
		}

		if (pos.m_123342_() <= 3)
			return false;

		for (int l = 0; l < 3; ++l)
		{
			int i = 2;
			int j = rand.nextInt(4);
			int k = 2;
			// j is 0 to 3, so f runs from 4 * 0.333 + 0.5 = 1.832 up to 7 * 0.333 + 0.5 = 2.831.
			// Only positions in the box whose m_123331_ to pos is within f squared (about 3.36 to
			// 8.01) are set.
			float f = ((float) (i + j + k) * 0.333F + 0.5F);

			for (BlockPos blockpos : BlockPos.m_121940_(pos.m_142082_(-i, -j, -k), pos.m_142082_(i, j, k)))
			{
				if (blockpos.m_123331_(pos) <= (double) (f * f))
				{
					level.m_7731_(blockpos, config.f_67547_, 4);
				}
			}

			// Each offset component is either -1 or 0, so successive blobs drift toward negative
			// x, y and z.
			pos = pos.m_142082_(-1 + rand.nextInt(2), -rand.nextInt(2), -1 + rand.nextInt(2));
		}

		return true;
	}

	@Override
	public boolean isAllowedInside(StructureFeature<?> structure)
	{
		if (structure == SkiesStructures.BLUE_SKIES_VILLAGE.getStructure())
			return false;

		return IStructureRestricted.super.isAllowedInside(structure);
	}

}
