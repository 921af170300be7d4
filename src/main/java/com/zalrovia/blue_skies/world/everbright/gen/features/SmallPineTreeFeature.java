/*
 * Grows a small pine from the given log and leaf states: a one-block-wide trunk with a leaf on top
 * and a leaf on each of the four sides of its top two log blocks.
 */
package com.zalrovia.blue_skies.world.everbright.gen.features;

import com.zalrovia.blue_skies.world.general_features.AbstractSkyTreeFeature;
import com.mojang.serialization.Codec;

import java.util.Random;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class SmallPineTreeFeature extends AbstractSkyTreeFeature
{

	/**
	 * Supplied per instance, so the same shape can be built from any log and leaf states; note the
	 * constructor takes leaf before log.
	 */
	private final BlockState log, leaf;
	private final int baseHeight;

	public SmallPineTreeFeature(Codec<TreeConfiguration> config, int baseHeight, BlockState leaf, BlockState log)
	{
		super(config, true);
		this.log = log;
		this.leaf = leaf;
		this.baseHeight = baseHeight;
	}

	@Override
	public boolean place(WorldGenLevel world, Random rand, BlockPos pos, BiConsumer<BlockPos, BlockState> changedLogs, BiConsumer<BlockPos, BlockState> changedLeaves)
	{
		// height is baseHeight plus 0 to 2; for example baseHeight 4 rolling 2 gives logs at y 0
		// to 5, the top leaf at 6 and side leaves at 4 and 5.
		int height = rand.nextInt(3) + baseHeight;

		for(int y = 0; y < height; y++)
		{
			setBlockIfOk(changedLogs, world, pos.m_6630_(y), log);
		}

		setBlockIfOk(changedLeaves, world, pos.m_6630_(height), this.leaf);
		setBlockIfOk(changedLeaves, world, pos.m_142082_(1, height - 1, 0), this.leaf);
		setBlockIfOk(changedLeaves, world, pos.m_142082_(1, height - 2, 0), this.leaf);

		setBlockIfOk(changedLeaves, world, pos.m_142082_(-1, height - 1, 0), this.leaf);
		setBlockIfOk(changedLeaves, world, pos.m_142082_(-1, height - 2, 0), this.leaf);

		setBlockIfOk(changedLeaves, world, pos.m_142082_(0, height - 1, 1), this.leaf);
		setBlockIfOk(changedLeaves, world, pos.m_142082_(0, height - 2, 1), this.leaf);

		setBlockIfOk(changedLeaves, world, pos.m_142082_(0, height - 1, -1), this.leaf);
		setBlockIfOk(changedLeaves, world, pos.m_142082_(0, height - 2, -1), this.leaf);

		// Returns true whichever setBlockIfOk calls actually placed a block.
		return true;
	}

}
