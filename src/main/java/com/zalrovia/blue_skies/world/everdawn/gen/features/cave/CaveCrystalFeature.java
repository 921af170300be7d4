/*
 * Grows a vertical vitreous moonstone column upward from the origin through up to 15 empty blocks,
 * stopping at the first non-empty one. Each column block below the top two levels also gets each
 * horizontal neighbour with a 70% chance. isValidPos requires an empty origin and a block below
 * that passes the state check.
 */
package com.zalrovia.blue_skies.world.everdawn.gen.features.cave;

import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.util.DirectionUtil;
import com.zalrovia.blue_skies.world.general_features.cave.AbstractCaveFeature;
import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class CaveCrystalFeature extends AbstractCaveFeature<NoneFeatureConfiguration>
{
	public CaveCrystalFeature(Codec<NoneFeatureConfiguration> codec)
	{
		super(codec);
	}

	@Override
	public boolean generate(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, NoneFeatureConfiguration config)
	{
		// The loop stops at the first non-empty position, so the column is 0 to 15 blocks tall and
		// never overwrites anything above.
		for (int i = 0; i < 15 && world.m_46859_(pos.m_6630_(i)); i++)
		{
			this.m_5974_(world, pos.m_6630_(i), SkiesBlocks.vitreous_moonstone.m_49966_());

			for (Direction dir : DirectionUtil.HORIZONTAL)
			{
				// The i < 13 test leaves the levels at i = 13 and 14 as a bare single column. The
				// random value is drawn first, so those levels still use it up.
				if (rand.nextFloat() < 0.7F && i < 13)
				{
					this.m_5974_(world, pos.m_6630_(i).m_142300_(dir), SkiesBlocks.vitreous_moonstone.m_49966_());
				}
			}
		}
		
		return true;
	}

	@Override
	public boolean isValidPos(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, NoneFeatureConfiguration config)
	{
		return world.m_8055_(pos.m_7495_()).m_60815_() && world.m_46859_(pos);
	}

}
