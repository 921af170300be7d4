/*
 * Grows a crystallized tree on crystal sand only. `place` builds a 6..8 tall trunk, sends a branch
 * in three of the four horizontal directions, then scans a box around the tree for crystallized
 * log blocks and wraps random leaf clusters around each one. For natural trees, a few crystal
 * flowers are scattered near the base. The leaf pass reads back from `world`, so it acts on
 * whatever log blocks the world reports at that point.
 */
package com.zalrovia.blue_skies.world.everdawn.gen.features;

import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.util.DirectionUtil;
import com.zalrovia.blue_skies.world.general_features.AbstractSkyTreeFeature;
import com.mojang.serialization.Codec;

import java.util.Random;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class CrystalizedTreeFeature extends AbstractSkyTreeFeature
{
	private static final BlockState LOG = SkiesBlocks.crystallized_log.m_49966_();
	private static final BlockState LEAF = SkiesBlocks.crystallized_leaves.m_49966_();

	public CrystalizedTreeFeature(Codec<TreeConfiguration> config, boolean natural)
	{
		super(config, natural);
	}

	@Override
	public boolean place(WorldGenLevel world, Random rand, BlockPos pos, BiConsumer<BlockPos, BlockState> changedLogs, BiConsumer<BlockPos, BlockState> changedLeaves)
	{
		int height = rand.nextInt(3) + 6;

		if (!this.isAreaOk(world, pos, height, 1, 3, 7))
			return false;

		for (int y = 0; y < height; y++)
		{
			this.setBlockIfOk(changedLogs, world, pos.m_6630_(y), LOG);
		}

		// The direction chosen here is skipped by the branch loop below.
		Direction noBranch = DirectionUtil.randHorizontal(rand);

		for (Direction dir : DirectionUtil.HORIZONTAL)
		{
			if (dir != noBranch)
			{
				// Each branch starts at a random height of 3..5 above the base.
				BlockPos branchPos = pos.m_6630_(3 + rand.nextInt(3));

				int maxBranchLength = rand.nextInt(2) + 4;

				for (int branchLength = 0; branchLength < maxBranchLength; branchLength++)
				{
					branchPos = branchPos.m_7494_();

					// Only the first half of the steps (integer division) move outward along
					// `dir`. For a length of 5, steps 0 and 1 move outward and steps 2 to 4 only
					// rise. For a length of 4, two steps move outward and two rise.
					if (branchLength < maxBranchLength / 2)
						branchPos = branchPos.m_142300_(dir);

					this.setBlockIfOk(changedLogs, world, branchPos, LOG);

					// A single leaf caps the branch end, one block beyond its last log.
					if (branchLength == maxBranchLength - 1)
						this.setBlockIfOk(changedLeaves, world, branchPos.m_7494_(), LEAF);
				}
			}
		}

		int xzSize = 4;

		// The scan covers a 9x9 area from y = 5 to height + 5. This spans the upper trunk plus
		// every branch: the highest branch log sits at most 5 + 4 blocks above the base, below
		// height + 6.
		for (int x = -xzSize; x <= xzSize; x++)
		{
			for (int z = -xzSize; z <= xzSize; z++)
			{
				for (int y = 5; y < height + 6; y++)
				{
					BlockPos logPos = pos.m_142082_(x, y, z);

					if (world.m_8055_(logPos).m_60734_() == LOG.m_60734_())
					{
						for (Direction dir : Direction.values())
						{
							// Each of the six neighbours of a log gets a cluster with 50% chance.
							// A cluster is the neighbour itself, its six neighbours, and, with 50%
							// chance each, a block two steps further out.
							if (rand.nextBoolean())
							{
								BlockPos leafPos = logPos.m_142300_(dir);

								this.setBlockIfOk(changedLeaves, world, leafPos, LEAF);

								for (Direction leafDir : Direction.values())
								{
									this.setBlockIfOk(changedLeaves, world, leafPos.m_142300_(leafDir), LEAF);

									if (rand.nextBoolean())
										this.setBlockIfOk(changedLeaves, world, leafPos.m_142300_(leafDir).m_142300_(leafDir), LEAF);
								}
							}
						}
					}
				}
			}
		}

		if (this.natural)
		{
			// Eight attempts, each a difference of two rolls. Horizontal offsets fall in -3..3 and
			// vertical offsets in -1..1, clustered around 0.
			for (int attempts = 0; attempts < 8; attempts++)
			{
				BlockPos flowerPos = pos.m_142082_(rand.nextInt(4) - rand.nextInt(4), rand.nextInt(2) - rand.nextInt(2), rand.nextInt(4) - rand.nextInt(4));
				this.setBlockIfOk(null, world, flowerPos, SkiesBlocks.crystal_flower.m_49966_());
			}
		}

		return true;
	}

	@Override
	public boolean isValidGround(WorldGenLevel world, BlockState groundState, BlockPos pos)
	{
		// Ground is accepted only if its block is `crystal_sand`.
		return groundState.m_60734_() == SkiesBlocks.crystal_sand;
	}
}
