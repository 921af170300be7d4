/*
 * Generates a large tree with a two-by-two trunk from dusk logs and leaves, and returns false
 * without placing anything when the area check fails. place() stacks the trunk, then lays leaf
 * layers at height - 2, height - 1 and height. It then calls setLowerBranch once per side,
 * scatters short root logs around the trunk base, and adds vines only when natural is set. Logs
 * are reported to changedLogs and leaves to changedLeaves, each through setBlockIfOk, and
 * isValidGround narrows the inherited ground rule for natural placement.
 */
package com.zalrovia.blue_skies.world.everdawn.gen.features;

import com.google.common.collect.ImmutableSet;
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

public class LargeDuskTreeFeature extends AbstractSkyTreeFeature
{

	private static final BlockState LOG = SkiesBlocks.dusk_log.m_49966_();

	private static final BlockState LEAF = SkiesBlocks.dusk_leaves.m_49966_();

	public LargeDuskTreeFeature(Codec<TreeConfiguration> config, boolean natural)
	{
		super(config, natural);
	}

	@Override
	public boolean place(WorldGenLevel world, Random rand, BlockPos pos, BiConsumer<BlockPos, BlockState> changedLogs, BiConsumer<BlockPos, BlockState> changedLeaves)
	{
		// Trunk height is 16 to 20, since nextInt(5) yields 0 to 4.
		int height = rand.nextInt(5) + 16;

		// The check runs before any block is set, so a rejected spot leaves the world unchanged.
		if (!isAreaOk(world, pos, height, 2, height - 2, 3))
		{
			return false;
		}
		else
		{
			// The trunk fills the four columns with x and z in 0..1, from y 0 up to height - 1.
			for (int y = 0; y < height; y++)
				for (int x = 0; x < 2; x++)
					for (int z = 0; z < 2; z++)
					{
						this.setBlockIfOk(changedLogs, world, pos.m_142082_(x, y, z), LOG);
					}

			// The loop jumps from 0 to 1, so it visits eight values. Positive x keeps its value
			// after the -1 and +1 shifts, while negative x gains 1, giving columns -3..4: four on
			// each side of the two-wide trunk. For example x = -4 lands on -3 and x = 4 lands on
			// 4.
			for (int x = -4; x <= 4; x++)
				for (int z = -4; z <= 4; z++)
				{
					if (x == 0)
						x = 1;
					if (z == 0)
						z = 1;

					BlockPos leafPos = pos.m_142082_(x > 0 ? x - 1 : x, height - 2, z > 0 ? z - 1 : z).m_142082_(1, 0, 1);

					int x1 = Math.abs(x);
					int z1 = Math.abs(z);

					// Only the four outer corners, where both |x| and |z| are 4, are left out of
					// this 8 by 8 layer.
					if (z1 >= 4 && z1 == 4 && x1 == 4)
						continue;

					this.setBlockIfOk(changedLeaves, world, leafPos, LEAF);

					// Each leaf here has a 30% chance of an extra leaf at a neighbouring position.
					if (rand.nextFloat() < 0.3)
					{
						this.setBlockIfOk(changedLeaves, world, leafPos.m_7495_(), LEAF);
					}
				}

			for (int x = -4; x <= 4; x++)
				for (int z = -4; z <= 4; z++)
				{
					if (x == 0)
						x = 1;
					if (z == 0)
						z = 1;

					BlockPos leafPos = pos.m_142082_(x > 0 ? x - 1 : x, height - 1, z > 0 ? z - 1 : z).m_142082_(1, 0, 1);

					int x1 = Math.abs(x);
					int z1 = Math.abs(z);

					// Cells with |x| + |z| of 7 or more are cut, so this layer's corners are
					// rounded more than the layer before: (4,3) is dropped while (3,3) stays.
					if (z1 + x1 >= 7)
						continue;

					this.setBlockIfOk(changedLeaves, world, leafPos, LEAF);
				}

			// The top layer uses -3..3 with the same zero skip, so it covers columns -2..3, a 6 by
			// 6 square with its four corners removed.
			for (int x = -3; x <= 3; x++)
				for (int z = -3; z <= 3; z++)
				{
					if (x == 0)
						x = 1;
					if (z == 0)
						z = 1;

					BlockPos leafPos = pos.m_142082_(x > 0 ? x - 1 : x, height, z > 0 ? z - 1 : z).m_142082_(1, 0, 1);

					int x1 = Math.abs(x);
					int z1 = Math.abs(z);

					if (z1 == 3 && x1 == 3)
						continue;

					this.setBlockIfOk(changedLeaves, world, leafPos, LEAF);
				}

			// Each branch starts at a random height of 6 to 10, one block outside the trunk face
			// it points away from, and picks either of that face's two trunk columns at random.
			setLowerBranch(changedLogs, changedLeaves, rand, world, pos.m_142082_(rand.nextInt(2), rand.nextInt(5) + 6, -1), Direction.NORTH);
			setLowerBranch(changedLogs, changedLeaves, rand, world, pos.m_142082_(2, rand.nextInt(5) + 6, rand.nextInt(2)), Direction.EAST);
			setLowerBranch(changedLogs, changedLeaves, rand, world, pos.m_142082_(rand.nextInt(2), rand.nextInt(5) + 6, 2), Direction.SOUTH);
			setLowerBranch(changedLogs, changedLeaves, rand, world, pos.m_142082_(-1, rand.nextInt(5) + 6, rand.nextInt(2)), Direction.WEST);

			// Root candidates form the ring x, z in -1..2 around the trunk, and each is kept only
			// on a coin flip.
			for (int x = -1; x <= 2; x++)
				for (int z = -1; z <= 2; z++)
				{
					if (!rand.nextBoolean())
						continue;

					// The XOR keeps cells on exactly one border row or column: (-1,0) passes,
					// while the corner (-1,-1) and the trunk cell (0,0) are both skipped.
					if (!((x == -1 || x == 2) ^ (z == -1 || z == 2)))
						continue;

					this.setBlockIfOk(changedLogs, world, pos.m_142082_(x, 0, z), LOG);

					// A root grows to y = 2 with a 50% chance and to y = 3 with a further 50%, so
					// one in four kept roots reaches y = 3.
					if (rand.nextBoolean())
					{
						this.setBlockIfOk(changedLogs, world, pos.m_142082_(x, 1, z), LOG);
						this.setBlockIfOk(changedLogs, world, pos.m_142082_(x, 2, z), LOG);

						if (rand.nextBoolean())
						{
							this.setBlockIfOk(changedLogs, world, pos.m_142082_(x, 3, z), LOG);
						}
					}
				}

			if (natural)
				placeVines(world, pos, rand, 13, height, 4, 6, 0.05F, SkiesBlocks.dusk_vine, ImmutableSet.of(SkiesBlocks.dusk_leaves));

			return true;
		}
	}

	/**
	 * Builds one branch along direction from logs at distances 0 to 4, with the first four rotated
	 * to the branch axis, and centers a leaf clump on the last log.
	 */
	protected void setLowerBranch(BiConsumer<BlockPos, BlockState> changedLogs, BiConsumer<BlockPos, BlockState> changedLeaves, Random rand, WorldGenLevel world, BlockPos pos, Direction direction)
	{
		BlockState axisLog = LOG.m_61124_(RotatedPillarBlock.f_55923_, direction.m_122434_());

		this.setBlockIfOk(changedLogs, world, pos, axisLog);
		this.setBlockIfOk(changedLogs, world, pos.m_5484_(direction, 1), axisLog);
		this.setBlockIfOk(changedLogs, world, pos.m_5484_(direction, 2).m_7494_(), axisLog);
		this.setBlockIfOk(changedLogs, world, pos.m_5484_(direction, 3).m_7494_(), axisLog);
		this.setBlockIfOk(changedLogs, world, pos.m_5484_(direction, 4).m_6630_(2), LOG);

		// The clump spans 5 by 5 columns: a full layer at offset 2, the same layer minus its four
		// corners at offset 3, and a 30% chance per column of a leaf at offset 1.
		for (int x = -2; x < 3; x++)
			for (int z = -2; z < 3; z++)
			{
				int x1 = Math.abs(x);
				int z1 = Math.abs(z);

				this.setBlockIfOk(changedLeaves, world, pos.m_5484_(direction, 4).m_142082_(x, 2, z), LEAF);

				if (z1 != 2 || x1 != 2)
				{
					this.setBlockIfOk(changedLeaves, world, pos.m_5484_(direction, 4).m_142082_(x, 3, z), LEAF);
				}

				if (rand.nextFloat() < 0.3)
				{
					this.setBlockIfOk(changedLeaves, world, pos.m_5484_(direction, 4).m_142082_(x, 1, z), LEAF);
				}
			}
	}

	@Override
	public boolean isValidGround(WorldGenLevel world, BlockState state, BlockPos pos)
	{
		// Natural trees also refuse coarse lunar dirt, while the others use the inherited rule
		// unchanged.
		if (this.natural)
		{
			return super.isValidGround(world, state, pos) && state.m_60734_() != SkiesBlocks.coarse_lunar_dirt;
		}
		return super.isValidGround(world, state, pos);
	}
}
