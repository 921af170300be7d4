/*
 * Grows a dusk tree: a straight trunk, a pair of short branches on one random axis, and a
 * three-layer leaf canopy. The trunk height is `minTreeHeight` plus 0..2. The canopy is placed
 * before the trunk and branches, all through the inherited `setBlockIfOk`. For example, with
 * `minTreeHeight` 5 and a roll of 1, the height is 6: the trunk fills y 0..5, branches sit at y 3
 * with tips at y 4, and the canopy layers are y 4, 5 and 6.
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

public class DuskTreeFeature extends AbstractSkyTreeFeature
{
	private static final BlockState LOG = SkiesBlocks.dusk_log.m_49966_();
	/**
	 * Log states laid sideways along the x or z axis, used for the horizontal branch pieces.
	 */
	private static final BlockState LOG_X = LOG.m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X);
	private static final BlockState LOG_Z = LOG.m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Z);
	private static final BlockState LEAF = SkiesBlocks.dusk_leaves.m_49966_();

	/**
	 * Lower bound of the random trunk height; set per feature instance by the constructor.
	 */
	protected int minTreeHeight;

	public DuskTreeFeature(Codec<TreeConfiguration> config, int minTreeHeightIn)
	{
		super(config, true);
		this.minTreeHeight = minTreeHeightIn;
	}

	@Override
	public boolean place(WorldGenLevel world, Random rand, BlockPos pos, BiConsumer<BlockPos, BlockState> changedLogs, BiConsumer<BlockPos, BlockState> changedLeaves)
	{
		int height = rand.nextInt(3) + this.minTreeHeight;

		// The vertical argument passed here scales with the rolled height, unlike the fixed values
		// used by the other tree features.
		if (!this.isAreaOk(world, pos, height, 1, height - 3, 7))
			return false;

		this.setLeafCanopy(changedLeaves, world, rand, pos.m_142082_(0, height - 2, 0));

		for (int y = 0; y < height; y++)
			this.setBlockIfOk(changedLogs, world, pos.m_6630_(y), LOG);

		this.setBranches(changedLogs, world, rand, pos, height);
		return true;
	}

	protected void setBranches(BiConsumer<BlockPos, BlockState> changedLogs, WorldGenLevel world, Random rand, BlockPos pos, int height)
	{
		// Branches start three blocks below the top of the requested height, just under the
		// canopy's sparse bottom layer.
		int y = height - 3;

		// A coin flip picks the axis. On that axis, sideways logs go one block out on each side,
		// and upright logs go two blocks out and one block higher, within the canopy's bottom
		// layer.
		if (rand.nextBoolean())
		{
			this.setBlockIfOk(changedLogs, world, pos.m_142082_(1, y, 0), LOG_X);
			this.setBlockIfOk(changedLogs, world, pos.m_142082_(-1, y, 0), LOG_X);
			this.setBlockIfOk(changedLogs, world, pos.m_142082_(2, y + 1, 0), LOG);
			this.setBlockIfOk(changedLogs, world, pos.m_142082_(-2, y + 1, 0), LOG);
		}
		else
		{
			this.setBlockIfOk(changedLogs, world, pos.m_142082_(0, y, 1), LOG_Z);
			this.setBlockIfOk(changedLogs, world, pos.m_142082_(0, y, -1), LOG_Z);
			this.setBlockIfOk(changedLogs, world, pos.m_142082_(0, y + 1, 2), LOG);
			this.setBlockIfOk(changedLogs, world, pos.m_142082_(0, y + 1, -2), LOG);
		}
	}

	protected void setLeafCanopy(BiConsumer<BlockPos, BlockState> changedLeaves, WorldGenLevel world, Random rand, BlockPos pos)
	{
		// The bottom layer is sparse: each cell of the 7x7 square without its corners gets a leaf
		// with a 1-in-3 chance.
		for (int x = -3; x <= 3; x++)
			for (int z = -3; z <= 3; z++)
				if (Math.abs(x) != 3 || Math.abs(z) != 3)
					if (rand.nextInt(3) == 0)
						this.setBlockIfOk(changedLeaves, world, pos.m_142082_(x, 0, z), LEAF);

		pos = pos.m_7494_();

		// The middle layer fills the 7x7 square except its four corners (45 blocks).
		for (int x = -3; x <= 3; x++)
			for (int z = -3; z <= 3; z++)
				if (!(Math.abs(x) == 3 && Math.abs(z) == 3))
					this.setBlockIfOk(changedLeaves, world, pos.m_142082_(x, 0, z), LEAF);

		// Only `longSide` values of -4 and 4 pass the check. This adds a three-wide tab four
		// blocks out on each of the four sides, 12 calls in total.
		for (int longSide = -4; longSide <= 4; longSide++)
			for (int shortSide = -1; shortSide <= 1; shortSide++)
				if (Math.abs(longSide) == 4)
				{
					this.setBlockIfOk(changedLeaves, world, pos.m_142082_(longSide, 0, shortSide), LEAF);
					this.setBlockIfOk(changedLeaves, world, pos.m_142082_(shortSide, 0, longSide), LEAF);
				}

		pos = pos.m_7494_();

		// The top layer is a 5x5 square without corners, narrowing the canopy upward.
		for (int x = -2; x <= 2; x++)
			for (int z = -2; z <= 2; z++)
				if (Math.abs(x) != 2 || Math.abs(z) != 2)
					this.setBlockIfOk(changedLeaves, world, pos.m_142082_(x, 0, z), LEAF);
	}
}
