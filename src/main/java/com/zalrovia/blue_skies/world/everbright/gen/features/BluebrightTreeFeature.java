/*
 * Grows a tree with a straight trunk of minTreeHeight to minTreeHeight + 2 log blocks, a leaf ball
 * around the trunk top, and four branches reaching out along +X, -X, +Z and -Z. Each branch climbs
 * one block for each block it moves outward and ends in its own leaf ball. Logs and leaves go
 * through setBlockIfOk with separate consumers. The area check runs first, so a failed check
 * places nothing.
 */
package com.zalrovia.blue_skies.world.everbright.gen.features;

import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.world.general_features.AbstractSkyTreeFeature;
import com.mojang.serialization.Codec;

import java.util.Random;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class BluebrightTreeFeature extends AbstractSkyTreeFeature
{
	private static final BlockState LOG = SkiesBlocks.bluebright_log.m_49966_();
	private static final BlockState LOG_X = BluebrightTreeFeature.LOG.m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X);
	private static final BlockState LOG_Z = BluebrightTreeFeature.LOG.m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Z);
	private static final BlockState LEAF = SkiesBlocks.bluebright_leaves.m_49966_();
	/**
	 * Lowest trunk height; each tree adds 0 to 2 blocks to it.
	 */
	private int minTreeHeight;

	public BluebrightTreeFeature(Codec<TreeConfiguration> config, int minTreeHeight)
	{
		super(config, true);
		this.minTreeHeight = minTreeHeight;
	}

	@Override
	public boolean place(WorldGenLevel world, Random rand, BlockPos pos, BiConsumer<BlockPos, BlockState> changedLogs, BiConsumer<BlockPos, BlockState> changedLeaves)
	{
		int height = rand.nextInt(3) + this.minTreeHeight;

		// Returns false before any block is placed when isAreaOk rejects the area for this height.
		if (!this.isAreaOk(world, pos, height, 1, 3, 7))
			return false;

		for (int y = 0; y < height; y++)
		{
			this.setBlockIfOk(changedLogs, world, pos.m_6630_(y), LOG);
		}

		// The ball spans y offsets -1 to +3 from its centre, so with the centre at height - 2 it
		// covers the trunk's top three logs and rises two blocks above the trunk.
		this.setLeafBall(changedLeaves, world, rand, pos.m_142082_(0, height - 2, 0));

		// Each branch gets its own start height, 3 to 5 below the trunk top. Example: height 6 and
		// nextInt giving 1 makes iPosX 1, so the +X branch logs sit at (1,2), (2,3), (3,4) in x
		// and y.
		int iPosX = height - 4 - rand.nextInt(3);
		int iNegX = height - 4 - rand.nextInt(3);
		int iPosZ = height - 4 - rand.nextInt(3);
		int iNegZ = height - 4 - rand.nextInt(3);

		for (int i = 1; i <= 3; i++)
		{
			this.setBlockIfOk(changedLogs, world, pos.m_142082_(i, iPosX + i, 0), LOG_X);
			this.setBlockIfOk(changedLogs, world, pos.m_142082_(0, iPosZ + i, i), LOG_Z);

			if (i == 3)
			{
				// The end ball is centred one block below the last branch log (iPosX + 2 against
				// iPosX + 3), so its upper layers cover that log.
				this.setLeafBall(changedLeaves, world, rand, pos.m_142082_(i, iPosX + 2, 0));
				this.setLeafBall(changedLeaves, world, rand, pos.m_142082_(0, iPosZ + 2, i));
			}

		}
		for (int i = -1; i >= -3; i--)
		{
			// Here i is negative, so iNegX - i still climbs as the branch moves out: i = -1 gives
			// iNegX + 1, and i = -3 gives iNegX + 3.
			this.setBlockIfOk(changedLogs, world, pos.m_142082_(i, iNegX - i, 0), LOG_X);
			this.setBlockIfOk(changedLogs, world, pos.m_142082_(0, iNegZ - i, i), LOG_Z);

			if (i == -3)
			{
				this.setLeafBall(changedLeaves, world, rand, pos.m_142082_(i, iNegX + 2, 0));
				this.setLeafBall(changedLeaves, world, rand, pos.m_142082_(0, iNegZ + 2, i));
			}

		}

		return true;
	}

	/**
	 * Places up to 21 leaves: a plus shape on three stacked layers, the four corners on the middle
	 * layer, and one block each below and above the column. That makes a rough ball five blocks
	 * tall.
	 */
	protected void setLeafBall(BiConsumer<BlockPos, BlockState> changedLeaves, WorldGenLevel world, Random rand, BlockPos pos)
	{
		// Middle Layers
		for (int y = 0; y <= 2; y++)
		{
			this.setBlockIfOk(changedLeaves, world, pos.m_142082_(0, y, 0), LEAF);

			for (int i = -1; i <= 1; i += 2)
			{
				this.setBlockIfOk(changedLeaves, world, pos.m_142082_(i, y, 0), LEAF);
				this.setBlockIfOk(changedLeaves, world, pos.m_142082_(0, y, i), LEAF);
			}
		}

		// Outer Layer
		for (int i = -1; i <= 1; i += 2)
		{
			this.setBlockIfOk(changedLeaves, world, pos.m_142082_(i, 1, i), LEAF);
			this.setBlockIfOk(changedLeaves, world, pos.m_142082_(i, 1, -i), LEAF);
		}

		// Very top and bottom
		this.setBlockIfOk(changedLeaves, world, pos.m_142082_(0, -1, 0), LEAF);
		this.setBlockIfOk(changedLeaves, world, pos.m_142082_(0, 3, 0), LEAF);
	}

}
