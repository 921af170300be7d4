/*
 * Generates a maple tree in one of two shapes, chosen by a coin flip after the area check passes.
 * The straight trunk is always stacked first. One shape then adds a small leaf cap and calls
 * setLowerBranch on all four sides near the top, while the other builds a tall stack of
 * diamond-shaped leaf layers with no branches. isValidGround rejects coarse lunar dirt for natural
 * trees.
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

public class MapleTreeFeature extends AbstractSkyTreeFeature
{

	private static final BlockState LOG = SkiesBlocks.maple_log.m_49966_();

	private static final BlockState LEAF = SkiesBlocks.maple_leaves.m_49966_();

	public MapleTreeFeature(Codec<TreeConfiguration> config, boolean natural)
	{
		super(config, natural);
	}

	@Override
	public boolean place(WorldGenLevel world, Random rand, BlockPos pos, BiConsumer<BlockPos, BlockState> changedLogs, BiConsumer<BlockPos, BlockState> changedLeaves)
	{
		// Height is 9 to 12, or 13 to 16 with a 20% chance: the 0.2 roll picks the base, then
		// nextInt(4) adds 0 to 3.
		int height = rand.nextInt(4) + (rand.nextFloat() < 0.2 ? 13 : 9);

		if (!isAreaOk(world, pos, height, 1, 5, 5))
		{
			return false;
		}
		else
		{
			boolean branchType = rand.nextBoolean();

			// The loop is inclusive, so the trunk is height + 1 logs tall and its top log sits at
			// height.
			for (int y = 0; y <= height; y++)
			{
				this.setBlockIfOk(changedLogs, world, pos.m_6630_(y), LOG);
			}

			if (branchType)
			{
				// The cap covers the three layers from height - 2 to height over a 3 by 3 area,
				// and removes the four corners on the top layer only.
				for (int y = -2; y < 1; y++)
					for (int x = -1; x <= 1; x++)
						for (int z = -1; z <= 1; z++)
						{
							if (y < 0)
							{
								this.setBlockIfOk(changedLogs, world, pos.m_142082_(x, y + height, z), LEAF);
							}
							else if (Math.abs(x) != 1 || Math.abs(z) != 1)
							{
								this.setBlockIfOk(changedLogs, world, pos.m_142082_(x, y + height, z), LEAF);
							}
						}

				// Two more leaves at height + 1 and height + 2 in the trunk column finish the
				// cap's point.
				this.setBlockIfOk(changedLeaves, world, pos.m_6630_(height + 1), LEAF);
				this.setBlockIfOk(changedLeaves, world, pos.m_6630_(height + 2), LEAF);
			}
			else
			{
				// Each diamond layer keeps cells with |x| + |z| below a radius. Radius 2 gives 13
				// leaves, used at height - 5, height - 1 and height.
				for (int x = -2; x <= 2; x++)
					for (int z = -2; z <= 2; z++)
					{
						if (Math.abs(x) + Math.abs(z) < 3)
						{
							this.setBlockIfOk(changedLeaves, world, pos.m_142082_(x, height - 5, z), LEAF);
							this.setBlockIfOk(changedLeaves, world, pos.m_142082_(x, height - 1, z), LEAF);
							this.setBlockIfOk(changedLeaves, world, pos.m_142082_(x, height, z), LEAF);
						}
					}

				// Radius 3 diamonds of 25 leaves form the wider layers at height - 4 and height -
				// 2.
				for (int x = -3; x <= 3; x++)
					for (int z = -3; z <= 3; z++)
					{
						if (Math.abs(x) + Math.abs(z) < 4)
						{
							this.setBlockIfOk(changedLeaves, world, pos.m_142082_(x, height - 4, z), LEAF);
							this.setBlockIfOk(changedLeaves, world, pos.m_142082_(x, height - 2, z), LEAF);
						}
					}

				for (int x = -3; x <= 3; x++)
					for (int z = -3; z <= 3; z++)
					{
						// The widest layer, at height - 3, adds the four (±2, ±2) cells to a
						// radius 3 diamond, since their sum of 4 fails the diamond test.
						if (Math.abs(x) + Math.abs(z) < 4 || Math.abs(x) == 2 && Math.abs(z) == 2)
						{
							this.setBlockIfOk(changedLeaves, world, pos.m_142082_(x, height - 3, z), LEAF);
						}
					}

				// A five-leaf plus at height + 1 closes this shape above the trunk top.
				for (int x = -1; x <= 1; x++)
					for (int z = -1; z <= 1; z++)
					{
						if (Math.abs(x) + Math.abs(z) < 2)
						{
							this.setBlockIfOk(changedLeaves, world, pos.m_142082_(x, height + 1, z), LEAF);
						}
					}
			}

			// Only the capped shape gets branches, and each starts 3 to 5 below height on the
			// trunk side it faces.
			if (branchType)
			{
				setLowerBranch(changedLogs, changedLeaves, world, pos.m_142082_(0, height - rand.nextInt(3) - 3, -1), Direction.NORTH);
				setLowerBranch(changedLogs, changedLeaves, world, pos.m_142082_(1, height - rand.nextInt(3) - 3, 0), Direction.EAST);
				setLowerBranch(changedLogs, changedLeaves, world, pos.m_142082_(0, height - rand.nextInt(3) - 3, 1), Direction.SOUTH);
				setLowerBranch(changedLogs, changedLeaves, world, pos.m_142082_(-1, height - rand.nextInt(3) - 3, 0), Direction.WEST);
			}

			return true;
		}
	}

	/**
	 * Places a two-log branch rotated to direction's axis, then wraps its outer log in leaves: a
	 * five-leaf plus on its own level and on the level below, and single leaves one above and two
	 * below it.
	 */
	protected void setLowerBranch(BiConsumer<BlockPos, BlockState> changedLogs, BiConsumer<BlockPos, BlockState> changedLeaves, WorldGenLevel world, BlockPos pos, Direction direction)
	{
		BlockState axisLog = LOG.m_61124_(RotatedPillarBlock.f_55923_, direction.m_122434_());

		this.setBlockIfOk(changedLogs, world, pos, axisLog);
		this.setBlockIfOk(changedLogs, world, pos.m_5484_(direction, 1), axisLog);

		for (int x = -1; x < 2; x++)
			for (int z = -1; z < 2; z++)
			{
				int x1 = Math.abs(x);
				int z1 = Math.abs(z);

				if (z1 == 1 && x1 == 1)
					continue;

				this.setBlockIfOk(changedLeaves, world, pos.m_5484_(direction, 1).m_142082_(x, 0, z), LEAF);

				this.setBlockIfOk(changedLeaves, world, pos.m_5484_(direction, 1).m_142082_(x, -1, z), LEAF);
			}

		this.setBlockIfOk(changedLeaves, world, pos.m_5484_(direction, 1).m_7494_(), LEAF);
		this.setBlockIfOk(changedLeaves, world, pos.m_5484_(direction, 1).m_6625_(2), LEAF);
	}

	@Override
	public boolean isValidGround(WorldGenLevel world, BlockState state, BlockPos pos)
	{
		if (this.natural)
		{
			return super.isValidGround(world, state, pos) && state.m_60734_() != SkiesBlocks.coarse_lunar_dirt;
		}
		return super.isValidGround(world, state, pos);
	}
}
