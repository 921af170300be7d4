/*
 * Grows brumble vines upward from the ocean floor: one main vine with a minimum of 10 blocks, then
 * 2 or 3 shorter vines within 5 blocks of the origin. Each vine fills f_49990_ blocks one by one
 * and ends in a brumble_vine_top block whose f_53924_ property is set to 25. Always returns true,
 * even if no block was placed.
 */
package com.zalrovia.blue_skies.world.everbright.gen.features;

import com.zalrovia.blue_skies.blocks.natural.BrumbleVineTopBlock;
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

public class BrumbleVineFeature extends Feature<NoneFeatureConfiguration>
{

	public BrumbleVineFeature(Codec<NoneFeatureConfiguration> codec)
	{
		super(codec);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context)
	{
		WorldGenLevel level = context.m_159774_();
		BlockPos pos = context.m_159777_();
		Random rand = level.m_5822_();

		this.placeVine(level, pos, rand, 10);

		// nextInt(2) + 2 yields 2 or 3 extra vines.
		int extraVines = rand.nextInt(2) + 2;

		for (int i = 0; i < extraVines; i++)
		{
			// Offsets range from -5 to 5 on each horizontal axis, and the minimum heights range
			// from 2 to 4.
			this.placeVine(level, pos.m_142082_(rand.nextInt(11) - 5, 0, rand.nextInt(11) - 5), rand, rand.nextInt(3) + 2);
		}

		return true;
	}

	private void placeVine(WorldGenLevel world, BlockPos pos, Random rand, int minHeight)
	{
		pos = world.m_5452_(Heightmap.Types.OCEAN_FLOOR, pos);

		// Adds 0 to 4 to the minimum, so the main vine aims for 10 to 14 blocks.
		int maxHeight = rand.nextInt(5) + minHeight;
		int height = 0;

		// Leaves height as the smaller of maxHeight and m_5736_().
		while (height < world.m_5736_() && height < maxHeight)
		{
			height++;
		}

		for (int y = 0; y < height; y++)
		{
			BlockPos offsetPos = pos.m_6630_(y);
			BlockState top = SkiesBlocks.brumble_vine_top.m_49966_().m_61124_(BrumbleVineTopBlock.f_53924_, 25);
			// Only the last planned block uses the top state. A vine stopped early gets its cap
			// from the else branch instead.
			BlockState vineState = y == height - 1 ? top : SkiesBlocks.brumble_vine.m_49966_();

			if (world.m_8055_(offsetPos).m_60734_() == Blocks.f_49990_ && vineState.m_60710_(world, offsetPos))
				world.m_7731_(offsetPos, vineState, 2);
			else
			{
				// Cap the vine where it had to stop growing
				if (world.m_8055_(offsetPos.m_7495_()).m_60734_() == SkiesBlocks.brumble_vine)
					world.m_7731_(offsetPos.m_7495_(), top, 2);

				// Stops at the first block that fails, so a vine never has gaps. If the first
				// block fails, nothing is placed, because the block below is not a vine.
				break;
			}
		}
	}

}
