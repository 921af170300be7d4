/*
 * Builds ten attempted stone pillars around the origin inside a tagged fluid. Each attempt fills
 * the fluid column with lunar stone, starting at the origin's y and going up to the first
 * non-fluid block or the build limit. If that block is empty, the pillar is topped with a short
 * spire ending in lunar dripstone sections. isValidPos requires fluid at the origin but not below
 * it, so the origin sits on the bottom of the fluid. getMaxHeight reports 10.
 */
package com.zalrovia.blue_skies.world.everdawn.gen.features.cave;

import com.zalrovia.blue_skies.blocks.natural.SkyDripstoneBlock;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.world.general_features.cave.AbstractCaveFeature;
import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class LunarLavaSpireFeature extends AbstractCaveFeature<NoneFeatureConfiguration>
{
	public LunarLavaSpireFeature(Codec<NoneFeatureConfiguration> codec)
	{
		super(codec);
	}

	@Override
	public boolean generate(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, NoneFeatureConfiguration config)
	{
		// One mutable position is reused by all ten attempts; each attempt resets it from the
		// origin before use.
		BlockPos.MutableBlockPos newPos = pos.m_122032_();
		BlockState stone = SkiesBlocks.lunar_stone.m_49966_();
		int x;
		int z;

		int xSpread = 7;
		int zSpread = 7;

		for (int j = 0; j < 10; j++)
		{
			// The difference of two nextInt(9) values spans -8 to 8 and peaks at 0, so pillars
			// cluster near the origin.
			x = rand.nextInt(xSpread + 2) - rand.nextInt(xSpread + 2);
			z = rand.nextInt(zSpread + 2) - rand.nextInt(zSpread + 2);
			newPos.m_122154_(pos, x, 0, z);

			// The build-height check stops the climb if the fluid reaches the top of the world.
			while (world.m_6425_(newPos).m_76153_(FluidTags.f_13132_) && newPos.m_123342_() < world.m_151558_())
			{
				world.m_7731_(newPos, stone, 2);

				newPos.m_122173_(Direction.UP);
			}

			if (world.m_46859_(newPos))
			{
				// The first attempt gets a 6-tall spire and the rest get 2 to 4. Height 6 gives
				// three stone blocks then base, middle and tip. Height 2 gives only middle and
				// tip, because i == height - 3 never matches.
				int height = j == 0 ? 6 : 2 + rand.nextInt(3);
				for (int i = 0; i < height; i++)
				{
					BlockState state = stone;

					if (i == height - 1)
						state = SkiesBlocks.lunar_dripstone.m_49966_().m_61124_(SkyDripstoneBlock.SECTION, SkyDripstoneBlock.Section.TIP);
					if (i == height - 2)
						state = SkiesBlocks.lunar_dripstone.m_49966_().m_61124_(SkyDripstoneBlock.SECTION, SkyDripstoneBlock.Section.MIDDLE);
					if (i == height - 3)
						state = SkiesBlocks.lunar_dripstone.m_49966_().m_61124_(SkyDripstoneBlock.SECTION, SkyDripstoneBlock.Section.BASE);

					// The spire starts at the first empty block above the filled stone, because
					// newPos was left there by the climb.
					world.m_7731_(newPos.m_6630_(i), state, 2);
				}
			}
		}

		return true;
	}

	@Override
	public boolean isValidPos(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, NoneFeatureConfiguration config)
	{
		return world.m_6425_(pos).m_76153_(FluidTags.f_13132_) && !world.m_6425_(pos.m_7495_()).m_76153_(FluidTags.f_13132_);
	}

	@Override
	public int getMaxHeight(NoneFeatureConfiguration config)
	{
		return 10;
	}
}
