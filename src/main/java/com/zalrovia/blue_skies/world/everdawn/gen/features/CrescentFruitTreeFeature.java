/*
 * Grows a tree with a dusk log trunk and a rounded crown of crescent fruit leaves. `place` rolls a
 * height, asks `isAreaOk` for room, builds the crown around the trunk top, stacks the trunk, and
 * then adds logs around the base. Logs go through `changedLogs` and leaves through
 * `changedLeaves`, both via the inherited `setBlockIfOk`. Each leaf is picked at random by
 * `setLeaf` as either the growing or the non-growing state.
 */
package com.zalrovia.blue_skies.world.everdawn.gen.features;

import com.zalrovia.blue_skies.blocks.natural.HangingFruitLeavesBlock;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.util.DirectionUtil;
import com.zalrovia.blue_skies.world.general_features.AbstractSkyTreeFeature;
import com.mojang.serialization.Codec;

import java.util.Random;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class CrescentFruitTreeFeature extends AbstractSkyTreeFeature
{
	private static final BlockState LOG = SkiesBlocks.dusk_log.m_49966_();
	private static final BlockState LEAF_CANT_GROW = SkiesBlocks.crescent_fruit_leaves.m_49966_();
	/**
	 * Same block as `LEAF_CANT_GROW` but with `CAN_GROW` set, so only these leaves are marked for
	 * fruit growth.
	 */
	private static final BlockState LEAF_CAN_GROW = SkiesBlocks.crescent_fruit_leaves.m_49966_().m_61124_(HangingFruitLeavesBlock.CAN_GROW, true);

	public CrescentFruitTreeFeature(Codec<TreeConfiguration> config)
	{
		super(config, true);
	}

	@Override
	public boolean place(WorldGenLevel world, Random rand, BlockPos pos, BiConsumer<BlockPos, BlockState> changedLogs, BiConsumer<BlockPos, BlockState> changedLeaves)
	{
		// The base roll is 0..2; in about 20% of trees 9 is added instead of 6. Heights are
		// therefore 6..8, or 9..11 for the tall variant.
		int height = rand.nextInt(3) + (rand.nextFloat() < 0.2 ? 9 : 6);

		if (!this.isAreaOk(world, pos, height, 1, 3, 5))
			return false;

		// Leaves are placed before the trunk, and the centre column of the crown shares positions
		// with the top trunk blocks. Which block ends up there depends on `setBlockIfOk` and the
		// order of these calls.
		this.setLeaves(changedLeaves, world, rand, pos, height);

		for (int yOffset = 0; yOffset < height; yOffset++)
		{
			this.setBlockIfOk(changedLogs, world, pos.m_6630_(yOffset), LOG);
		}

		this.setSideLogs(changedLogs, world, rand, pos);
		return true;
	}

	protected void setLeaves(BiConsumer<BlockPos, BlockState> changedLeaves, WorldGenLevel world, Random rand, BlockPos pos, int height)
	{
		// Moves to the trunk's top block (y + height - 1); every crown offset below is relative to
		// it.
		pos = new BlockPos(pos.m_123341_(), pos.m_123342_() - 1 + height, pos.m_123343_());

		for (int x = -2; x <= 2; x++)
		{
			for (int z = -2; z <= 2; z++)
			{
				for (int y = -3; y <= -1; y++)
				{
					// Skips the four corners of the 5x5 square, leaving 21 columns per layer.
					if (Math.abs(x) != 2 || Math.abs(z) != 2)
					{
						// The lowest layer (y = -3) is ragged: each column gets a leaf with a
						// 1-in-3 chance. Layers -2 and -1 are always filled.
						if (y == -3 && rand.nextInt(3) == 0)
							this.setLeaf(changedLeaves, world, rand, pos.m_142082_(x, y, z));

						if (y >= -2)
							this.setLeaf(changedLeaves, world, rand, pos.m_142082_(x, y, z));
					}

				}
			}
		}

		for (int y = 0; y <= 1; y++)
		{
			// At y = 0 the four diagonals plus the five-block plus below make a full 3x3. At y = 1
			// only the plus is placed, which tapers the top.
			if (y == 0)
			{
				this.setLeaf(changedLeaves, world, rand, pos.m_142082_(1, y, 1));
				this.setLeaf(changedLeaves, world, rand, pos.m_142082_(1, y, -1));
				this.setLeaf(changedLeaves, world, rand, pos.m_142082_(-1, y, 1));
				this.setLeaf(changedLeaves, world, rand, pos.m_142082_(-1, y, -1));
			}

			this.setLeaf(changedLeaves, world, rand, pos.m_142082_(1, y, 0));
			this.setLeaf(changedLeaves, world, rand, pos.m_142082_(0, y, 1));
			this.setLeaf(changedLeaves, world, rand, pos.m_142082_(0, y, 0));
			this.setLeaf(changedLeaves, world, rand, pos.m_142082_(0, y, -1));
			this.setLeaf(changedLeaves, world, rand, pos.m_142082_(-1, y, 0));
		}

		// Tips two blocks out on each axis at y = 0 stretch the 3x3 layer into a star shape.
		this.setLeaf(changedLeaves, world, rand, pos.m_142082_(2, 0, 0));
		this.setLeaf(changedLeaves, world, rand, pos.m_142082_(-2, 0, 0));
		this.setLeaf(changedLeaves, world, rand, pos.m_142082_(0, 0, 2));
		this.setLeaf(changedLeaves, world, rand, pos.m_142082_(0, 0, -2));
	}

	protected void setSideLogs(BiConsumer<BlockPos, BlockState> changedLogs, WorldGenLevel world, Random rand, BlockPos pos)
	{
		pos = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());

		for (Direction dir : DirectionUtil.HORIZONTAL)
		{
			// Looks at the block diagonally below the trunk base on each horizontal side. A log is
			// placed there only if the state passes the material check or is a `BushBlock`.
			BlockState state = world.m_8055_(pos.m_142300_(dir).m_7495_());

			if (state.m_60767_().m_76336_() || state.m_60734_() instanceof BushBlock)
				this.setBlockIfOk(changedLogs, world, pos.m_142300_(dir).m_7495_(), LOG);
		}

		// Places two more logs at base height, each offset -1, 0 or +1 along x and then z. An
		// offset of 0 lands on the trunk base itself.
		this.setBlockIfOk(changedLogs, world, pos.m_142082_(rand.nextInt(3) - 1, 0, 0), LOG);
		this.setBlockIfOk(changedLogs, world, pos.m_142082_(0, 0, rand.nextInt(3) - 1), LOG);
	}

	protected void setLeaf(BiConsumer<BlockPos, BlockState> changedLeaves, WorldGenLevel world, Random rand, BlockPos pos)
	{
		// `nextFloat` is above 0.33 about 67% of the time, so roughly one leaf in three can grow
		// fruit.
		this.setBlockIfOk(changedLeaves, world, pos, rand.nextFloat() > 0.33 ? LEAF_CANT_GROW : LEAF_CAN_GROW);
	}
}
