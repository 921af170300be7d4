package com.zalrovia.blue_skies.world.everbright.gen.features;

import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.world.general_features.BaseLargeMushroomFeature;
import com.mojang.serialization.Codec;

import java.util.Random;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

/**
 * Giant snowcap mushroom: a single stem under a rounded cap whose sides hang three blocks down.
 * The faces of the mushroom blocks are left to the neighbour pass of the base class.
 */
public class SnowcapMushroomFeature extends BaseLargeMushroomFeature
{
	private static final BlockState STEM = SkiesBlocks.snowcap_mushroom_stem.m_49966_();
	private static final BlockState CAP = SkiesBlocks.snowcap_mushroom_block.m_49966_();

	public SnowcapMushroomFeature(Codec<TreeConfiguration> config)
	{
		super(config);
	}

	@Override
	public boolean place(WorldGenLevel level, Random rand, BlockPos pos, BiConsumer<BlockPos, BlockState> changedBlocks)
	{
		// The stem is 4 to 6 tall and the cap's top layer sits right on it.
		int height = rand.nextInt(3) + 4;

		// The area is checked before any block is set, so a blocked spot places nothing.
		if (!this.isAreaOk(level, pos, height, 1, height - 3, 5))
			return false;

		// The stem fills y 0 to height - 1, and the top layer sits at height.
		for (int y = 0; y < height; y++)
			this.setBlockIfOk(changedBlocks, level, pos.m_6630_(y), STEM);

		// Top layer: a 3x3 square over the stem.
		for (int x = -1; x <= 1; x++)
			for (int z = -1; z <= 1; z++)
				this.setBlockIfOk(changedBlocks, level, pos.m_142082_(x, height, z), CAP);

		// Sides: a ring at distance 2 without its corners, on the three layers below the top.
		for (int y = height - 3; y < height; y++)
		{
			for (int x = -2; x <= 2; x++)
			{
				for (int z = -2; z <= 2; z++)
				{
					// This keeps the 12 edge cells of the 5 by 5 square and drops the corners.
					// Three layers give 36 blocks, which clear the stem at the center.
					if ((Math.abs(x) == 2 || Math.abs(z) == 2) && !(Math.abs(x) == 2 && Math.abs(z) == 2))
						this.setBlockIfOk(changedBlocks, level, pos.m_142082_(x, y, z), CAP);
				}
			}
		}

		// Reports success even where setBlockIfOk left a spot unchanged.
		return true;
	}
}
