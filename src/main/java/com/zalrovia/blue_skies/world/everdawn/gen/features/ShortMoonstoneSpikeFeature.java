/*
 * Places a small vitreous moonstone spike on crystal sand. The spike has a five-block column
 * running from one below the origin to three above it, a plus-shaped ring of four blocks at the
 * origin's level, and up to three of those ring blocks raised one block higher at random. Nothing
 * is placed unless the block below is crystal sand and the origin itself is air, but the method
 * reports success either way.
 */
package com.zalrovia.blue_skies.world.everdawn.gen.features;

import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class ShortMoonstoneSpikeFeature extends Feature<NoneFeatureConfiguration>
{
	/**
	 * One default state shared by every placement, resolved once when the class is initialised.
	 */
	private static final BlockState SPIKE = SkiesBlocks.vitreous_moonstone.m_49966_();

	public ShortMoonstoneSpikeFeature(Codec<NoneFeatureConfiguration> configFactoryIn)
	{
		super(configFactoryIn);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context)
	{
		WorldGenLevel level = context.m_159774_();

		BlockPos pos = context.m_159777_();

		int sides = 0;
		int width = 1;

		if (level.m_8055_(pos.m_7495_()).m_60734_() == SkiesBlocks.crystal_sand && level.m_8055_(pos).m_60734_() == Blocks.f_50016_)
		{
			for (int y = -1; y < 4; y++)
			{
				this.setBlock(level, pos.m_142082_(0, y, 0));
			}

			for (int x = -width; x <= width; x++)
			{
				for (int z = -width; z <= width; z++)
				{
					// With width 1 this skips the four corners where |x| and |z| are both 1,
					// leaving the centre and its four edge neighbours.
					if (Math.abs(x) == width && Math.abs(z) == width)
						continue;

					this.setBlock(level, pos.m_142082_(x, 0, z));

					// raised side block on up to three edges
					if (Math.abs(x) == width ^ Math.abs(z) == width && level.m_5822_().nextBoolean() && sides < 3)
					{
						// The XOR matches only the four edge cells, since the centre has both
						// offsets zero. The coin flip is drawn before the sides < 3 cap is
						// checked, so the fourth edge still uses up a random value even after
						// three raises.
						this.setBlock(level, pos.m_142082_(x, 1, z));
						sides++;
					}
				}
			}
		}

		return true;
	}

	private void setBlock(LevelAccessor worldIn, BlockPos pos)
	{
		// Flag 2 sends the change to clients without triggering neighbour updates.
		worldIn.m_7731_(pos, SPIKE, 2);
	}

}
