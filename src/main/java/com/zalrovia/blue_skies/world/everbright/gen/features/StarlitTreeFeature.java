package com.zalrovia.blue_skies.world.everbright.gen.features;

import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.world.general_features.AbstractSkyTreeFeature;
import com.mojang.serialization.Codec;

import java.util.Random;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

/**
 * Tall starlit conifer: a straight trunk dressed in leaf layers that widen and narrow in turn,
 * getting smaller towards the tip.
 */
public class StarlitTreeFeature extends AbstractSkyTreeFeature
{
	private static final BlockState LOG = SkiesBlocks.starlit_log.m_49966_();
	private static final BlockState LEAF = SkiesBlocks.starlit_leaves.m_49966_();

	public StarlitTreeFeature(Codec<TreeConfiguration> config)
	{
		super(config, true);
	}

	@Override
	public boolean place(WorldGenLevel world, Random rand, BlockPos pos, BiConsumer<BlockPos, BlockState> changedLogs, BiConsumer<BlockPos, BlockState> changedLeaves)
	{
		// The height ranges from 10 to 14; leaves start 3 above the ground.
		int height = rand.nextInt(5) + 10;
		int leafStart = 3;

		// Nothing is placed if the check fails.
		if (!this.isAreaOk(world, pos, height, 1, leafStart, 7))
			return false;

		for (int y = 0; y < height; y++)
			this.setBlockIfOk(changedLogs, world, pos.m_6630_(y), LOG);

		// Leaves run up to y = height, one above the last log, so the trunk's top is covered.
		for (int y = leafStart; y <= height; y++)
		{
			// The widest radius shrinks from 3 at the bottom to 1 near the top, and every other
			// layer is pulled in by one to give the stepped outline.
			int maxRadius = Math.max(1, 3 - 3 * (y - leafStart) / (height - leafStart + 1));
			int radius = (height - y) % 2 == 0 ? maxRadius - 1 : maxRadius;

			for (int x = -radius; x <= radius; x++)
			{
				for (int z = -radius; z <= radius; z++)
				{
					// Corners are cut so each layer is round rather than square.
					if (radius == 0 || Math.abs(x) + Math.abs(z) <= radius + (radius > 1 ? 1 : 0))
						this.setBlockIfOk(changedLeaves, world, pos.m_142082_(x, y, z), LEAF);
				}
			}
		}

		// The tip rises one above the last log.
		this.setBlockIfOk(changedLeaves, world, pos.m_6630_(height + 1), LEAF);

		// Reports success even where setBlockIfOk left a spot unchanged.
		return true;
	}
}
