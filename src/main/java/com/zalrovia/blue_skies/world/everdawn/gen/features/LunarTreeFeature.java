/*
 * Generates a lunar tree with a single trunk and four rising diagonal branches, each capped by a
 * small leaf ball. place() draws a height from minTreeHeight and checks the area. It then stacks
 * the trunk, puts a leaf ball near its top, and builds three-log branches along +X, +Z, -X and -Z,
 * ending each one with setLeafBall. minTreeHeight is fixed per instance by the constructor, and
 * natural is always passed as true.
 */
package com.zalrovia.blue_skies.world.everdawn.gen.features;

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

public class LunarTreeFeature extends AbstractSkyTreeFeature
{

	private static final BlockState LOG = SkiesBlocks.lunar_log.m_49966_();
	/**
	 * These log states are pre-rotated for branches that run along the X and Z axes.
	 */
	private static final BlockState LOG_X = LOG.m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X);
	private static final BlockState LOG_Z = LOG.m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Z);

	private static final BlockState LEAF = SkiesBlocks.lunar_leaves.m_49966_();

	private int minTreeHeight;

	public LunarTreeFeature(Codec<TreeConfiguration> config, int minTreeHeightIn)
	{
		super(config, true);
		this.minTreeHeight = minTreeHeightIn;
	}

	@Override
	public boolean place(WorldGenLevel world, Random rand, BlockPos pos, BiConsumer<BlockPos, BlockState> changedLogs, BiConsumer<BlockPos, BlockState> changedLeaves)
	{
		// Height ranges from minTreeHeight to minTreeHeight + 2.
		int height = rand.nextInt(3) + this.minTreeHeight;

		if (!isAreaOk(world, pos, height, 1, 3, 7))
		{
			return false;
		}
		else
		{
			for (int y = 0; y < height; y++)
			{
				this.setBlockIfOk(changedLogs, world, pos.m_6630_(y), LOG);
			}

			setLeafBall(changedLeaves, world, rand, pos.m_142082_(0, height - 2, 0));

			// Each branch base is rolled on its own, 4 to 6 below height, so the four branches can
			// sit at different levels.
			int iPosX = height - 4 - rand.nextInt(3);
			int iNegX = height - 4 - rand.nextInt(3);
			int iPosZ = height - 4 - rand.nextInt(3);
			int iNegZ = height - 4 - rand.nextInt(3);

			// Each step moves one block outward and one up. For height 8 and a roll of 1, iPosX is
			// 3 and the +X logs land at y 4, 5 and 6.
			for (int i = 1; i <= 3; i++)
			{
				this.setBlockIfOk(changedLogs, world, pos.m_142082_(i, iPosX + i, 0), LOG_X);
				this.setBlockIfOk(changedLogs, world, pos.m_142082_(0, iPosZ + i, i), LOG_Z);

				if (i == 3)
				{
					// The ball's base is one below the last log (iPosX + 2 against iPosX + 3), so
					// its three layers enclose the branch tip.
					setLeafBall(changedLeaves, world, rand, pos.m_142082_(i, iPosX + 2, 0));
					setLeafBall(changedLeaves, world, rand, pos.m_142082_(0, iPosZ + 2, i));
				}
			}

			for (int i = -1; i >= -3; i--)
			{
				// Subtracting the negative i makes these branches rise as well: i = -1..-3 gives y
				// values of iNegX + 1 to iNegX + 3, matching the positive side.
				this.setBlockIfOk(changedLogs, world, pos.m_142082_(i, iNegX - i, 0), LOG_X);
				this.setBlockIfOk(changedLogs, world, pos.m_142082_(0, iNegZ - i, i), LOG_Z);

				if (i == -3)
				{
					setLeafBall(changedLeaves, world, rand, pos.m_142082_(i, iNegX + 2, 0));
					setLeafBall(changedLeaves, world, rand, pos.m_142082_(0, iNegZ + 2, i));
				}
			}

			return true;
		}
	}

	/**
	 * Builds a leaf cluster three layers tall. Each layer holds a plus of five leaves, and the
	 * middle layer adds the four diagonals and four leaves two blocks out along the axes, for 13
	 * leaves on that layer.
	 */
	protected void setLeafBall(BiConsumer<BlockPos, BlockState> changedLeaves, WorldGenLevel world, Random rand, BlockPos pos)
	{
		for (int y = 0; y <= 2; y++)
		{
			this.setBlockIfOk(changedLeaves, world, pos.m_142082_(0, y, 0), LEAF);

			for (int i = -1; i <= 1; i += 2)
			{
				this.setBlockIfOk(changedLeaves, world, pos.m_142082_(i, y, 0), LEAF);
				this.setBlockIfOk(changedLeaves, world, pos.m_142082_(0, y, i), LEAF);
			}
		}

		for (int i = -1; i <= 1; i += 2)
		{
			this.setBlockIfOk(changedLeaves, world, pos.m_142082_(i, 1, i), LEAF);
			this.setBlockIfOk(changedLeaves, world, pos.m_142082_(i, 1, -i), LEAF);
		}

		for (int i = -2; i <= 2; i += 4)
		{
			this.setBlockIfOk(changedLeaves, world, pos.m_142082_(i, 1, 0), LEAF);
			this.setBlockIfOk(changedLeaves, world, pos.m_142082_(0, 1, i), LEAF);
		}
	}
}
