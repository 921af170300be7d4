/*
 * Builds a large frostbright tree: a 2x2 log trunk topped by three leaf layers, four low leafy
 * branches, four L-shaped upper branches, short root logs around the base and, when natural is
 * set, snow on the leaves and ground. place first draws a height and returns false without placing
 * anything if isAreaOk rejects the space. Otherwise it writes every block through setBlockIfOk,
 * reporting logs to changedLogs and leaves to changedLeaves, while snow is given null.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class FrostbrightTreeFeature extends AbstractSkyTreeFeature
{
	private static final BlockState LOG = SkiesBlocks.frostbright_log.m_49966_();
	private static final BlockState LOG_X = FrostbrightTreeFeature.LOG.m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X);
	private static final BlockState LOG_Z = FrostbrightTreeFeature.LOG.m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Z);
	
	private static final BlockState LEAF = SkiesBlocks.frostbright_leaves.m_49966_();
	private static final BlockState SNOW = Blocks.f_50125_.m_49966_();

	public FrostbrightTreeFeature(Codec<TreeConfiguration> config, boolean natural)
	{
		super(config, natural);
	}

	@Override
	public boolean place(WorldGenLevel world, Random rand, BlockPos pos, BiConsumer<BlockPos, BlockState> changedLogs, BiConsumer<BlockPos, BlockState> changedLeaves)
	{
		// 10% chance of a taller tree
		int height = rand.nextInt(7) + (Math.random() < 0.1 ? 30 : 20);
		
		// height is 20 to 26, or 30 to 36 on the tall roll.
		if (!isAreaOk(world, pos, height, 2, height - 2, 11))
		{
			return false;
		}

		// trunk
		for(int y = 0; y < height; y++)
		{
			// The trunk fills offsets 0 and 1 on both x and z, so the canopies and snow below are
			// laid out around that 2x2 footprint rather than a single centre column.
			for(int x = 0; x < 2; x++)
			{
				for(int z = 0; z < 2; z++)
				{
					// the top layer of the trunk only keeps one corner
					if (y < height - 1 || (x == 0 && z == 0))
					{
						setBlockIfOk(changedLogs, world, pos.m_142082_(x, y, z), LOG);
					}
				}
			}
		}

		// first canopy layer
		for(int x = -6; x <= 6; x++)
		{
			for(int z = -6; z <= 6; z++)
			{
				// Bumping a zero x or z to 1 skips zero, so each axis takes twelve values, -6..-1
				// and 1..6; the mapping below shifts the negatives up by one, giving offsets -5..6
				// (x=-1 lands on 0, x=1 on 1), a span centred on the 2x2 trunk.
				if (x == 0)
				{
					x = 1;
				}

				if (z == 0)
				{
					z = 1;
				}

				BlockPos leafPos = pos.m_142082_(x > 0 ? x - 1 : x, height - 2, z > 0 ? z - 1 : z).m_142082_(1, 0, 1);

				int x1 = Math.abs(x);
				int z1 = Math.abs(z);

				// Rows narrow as |z| grows: below 3 every |x| up to 6 stays, |z| 3 or 4 keep |x|
				// up to 5, |z| 5 up to 4 and |z| 6 up to 2, which rounds the corners of this layer
				// one block below the trunk top.
				if (z1 < 3 || (z1 < 5 && x1 < 6) || (z1 == 5 && x1 < 5) || (z1 == 6 && x1 < 3))
				{
					setBlockIfOk(changedLeaves, world, leafPos, FrostbrightTreeFeature.LEAF);

					if (natural)
					{
						setBlockIfOk(null, world, leafPos.m_7494_(), SNOW);
					}
				}
			}
		}

		// second canopy layer
		for(int x = -5; x <= 5; x++)
		{
			for(int z = -5; z <= 5; z++)
			{
				if (x == 0)
				{
					x = 1;
				}

				if (z == 0)
				{
					z = 1;
				}

				BlockPos leafPos = pos.m_142082_(x > 0 ? x - 1 : x, height - 1, z > 0 ? z - 1 : z).m_142082_(1, 0, 1);

				int x1 = Math.abs(x);
				int z1 = Math.abs(z);

				if (z1 < 3 || (z1 < 5 && x1 < 5) || (z1 == 5 && x1 < 3))
				{
					setBlockIfOk(changedLeaves, world, leafPos, FrostbrightTreeFeature.LEAF);

					if (natural)
					{
						setBlockIfOk(null, world, leafPos.m_7494_(), SNOW);
					}
				}
			}
		}

		// third canopy layer
		for(int x = -3; x <= 3; x++)
		{
			for(int z = -3; z <= 3; z++)
			{
				if (x == 0)
				{
					x = 1;
				}

				if (z == 0)
				{
					z = 1;
				}

				BlockPos leafPos = pos.m_142082_(x > 0 ? x - 1 : x, height, z > 0 ? z - 1 : z).m_142082_(1, 0, 1);

				int x1 = Math.abs(x);
				int z1 = Math.abs(z);
				// The top layer sits just above the trunk as a diamond: |x|+|z|<=4 keeps (1,3) and
				// (2,2) but drops (2,3); only this layer checks m_46859_ before adding snow.
				if (z1 + x1 <= 4)
				{
					setBlockIfOk(changedLeaves, world, leafPos, FrostbrightTreeFeature.LEAF);

					if (natural && world.m_46859_(leafPos.m_7494_()))
					{
						setBlockIfOk(null, world, leafPos.m_7494_(), SNOW);
					}
				}
			}
		}

		// lower branches
		setLowerBranch(changedLogs, changedLeaves, world, pos.m_142082_(rand.nextInt(2), rand.nextInt(height - 9) + 3, -1));
		// Each lower branch sits just off a different trunk face (z=-1, x=2, z=2, x=-1) in a
		// random one of that face's two columns, at y 3 to height-7; height 20 gives 3 to 13.
		setLowerBranch(changedLogs, changedLeaves, world, pos.m_142082_(2, rand.nextInt(height - 9) + 3, rand.nextInt(2)));
		setLowerBranch(changedLogs, changedLeaves, world, pos.m_142082_(rand.nextInt(2), rand.nextInt(height - 9) + 3, 2));
		setLowerBranch(changedLogs, changedLeaves, world, pos.m_142082_(-1, rand.nextInt(height - 9) + 3, rand.nextInt(2)));

		// upper branches
		for(int branch = 0; branch < 4; branch++)
		{
			// Branches 0 to 3 head toward +x, +z, -x and -z; each starts at y height-5 or
			// height-6, uses trunk-face column xz and reaches out length 1 or 2.
			int y = (height - 5) - rand.nextInt(2);
			int xz = rand.nextInt(2);
			int length = rand.nextInt(2) + 1;

			// The upright part stands at the branch's outer end from y+1 up to height-2, the
			// lowest canopy layer; height 22 with y 17 gives logs at 18, 19 and 20.
			for(int l = y; l < height - 2; l++)
			{
				if (branch == 0)
				{
					setBlockIfOk(changedLogs, world, pos.m_142082_(2 + length, l + 1, xz), FrostbrightTreeFeature.LOG);
				}
				if (branch == 1)
				{
					setBlockIfOk(changedLogs, world, pos.m_142082_(xz, l + 1, 2 + length), FrostbrightTreeFeature.LOG);
				}
				if (branch == 2)
				{
					setBlockIfOk(changedLogs, world, pos.m_142082_(-1 - length, l + 1, xz), FrostbrightTreeFeature.LOG);
				}
				if (branch == 3)
				{
					setBlockIfOk(changedLogs, world, pos.m_142082_(xz, l + 1, -1 - length), FrostbrightTreeFeature.LOG);
				}
			}

			// The flat part lays length+1 axis-turned logs outward at y, starting next to the
			// trunk, so it meets the foot of the upright part.
			for(int l = 0; l < length + 1; l++)
			{
				if (branch == 0)
				{
					setBlockIfOk(changedLogs, world, pos.m_142082_(2 + l, y, xz), FrostbrightTreeFeature.LOG_X);
				}
				if (branch == 1)
				{
					setBlockIfOk(changedLogs, world, pos.m_142082_(xz, y, 2 + l), FrostbrightTreeFeature.LOG_Z);
				}
				if (branch == 2)
				{
					setBlockIfOk(changedLogs, world, pos.m_142082_(-1 - l, y, xz), FrostbrightTreeFeature.LOG_X);
				}
				if (branch == 3)
				{
					setBlockIfOk(changedLogs, world, pos.m_142082_(xz, y, -1 - l), FrostbrightTreeFeature.LOG_Z);
				}
			}
		}

		// trunk / roots
		for(int x = -1; x <= 2; x++)
		{
			for(int z = -1; z <= 2; z++)
			{
				// The XOR picks cells where exactly one coordinate is -1 or 2: the eight blocks
				// beside the trunk faces, not the diagonal corners; each gets logs at y 0 and 1,
				// and at y 2 on a coin flip.
				if ((x == -1 || x == 2) ^ (z == -1 || z == 2))
				{
					setBlockIfOk(changedLogs, world, pos.m_142082_(x, 0, z), FrostbrightTreeFeature.LOG);
					setBlockIfOk(changedLogs, world, pos.m_142082_(x, 1, z), FrostbrightTreeFeature.LOG);

					if (rand.nextBoolean())
					{
						setBlockIfOk(changedLogs, world, pos.m_142082_(x, 2, z), FrostbrightTreeFeature.LOG);
					}
				}
			}
		}

		if (natural)
		{
			placeSnowCircle(changedLogs, world, rand, pos);
		}

		return true;
	}

	/**
	 * Puts a log at pos, then leaves over a 3x3 layer at the log's level, whose centre is the
	 * log's own spot, and a 3x3 layer above minus its four corners, 14 leaf calls in all.
	 */
	protected void setLowerBranch(BiConsumer<BlockPos, BlockState> changedLogs, BiConsumer<BlockPos, BlockState> changedLeaves, WorldGenLevel world, BlockPos pos)
	{
		setBlockIfOk(changedLogs, world, pos, FrostbrightTreeFeature.LOG);
		
		for(int x = -1; x < 2; x++)
		{
			for(int z = -1; z < 2; z++)
			{
				for(int y = 0; y < 2; y++)
				{
					// don't place corners unless on the first layer
					if (y != 1 || Math.abs(x) != 1 || Math.abs(z) != 1)
					{
						setBlockIfOk(changedLeaves, world, pos.m_142082_(x, y, z), FrostbrightTreeFeature.LEAF);
					}
				}
			}
		}
	}

	/**
	 * Scatters snow over offsets -5..6 on x and z, the same trunk-centred span as the widest
	 * canopy; each column is tried on a coin flip, scanning from y 2 down to -3.
	 */
	protected void placeSnowCircle(BiConsumer<BlockPos, BlockState> changedBlocks, WorldGenLevel world, Random rand, BlockPos centerPos)
	{
		for(int x = -5; x <= 6; x++)
		{
			for(int z = -5; z <= 6; z++)
			{
				if (rand.nextBoolean())
				{
					for(int y = 2; y >= -3; y--)
					{
						BlockPos offsetPos = centerPos.m_142082_(x, y, z);

						// f_56581_ is 2 when nextFloat exceeds 0.8, about one try in five,
						// otherwise 1.
						BlockState snow = FrostbrightTreeFeature.SNOW.m_61124_(SnowLayerBlock.f_56581_, rand.nextFloat() > 0.8 ? 2 : 1);

						// Scanning stops at the first accepted placement, or at a non-m_46859_
						// block below the base (y<0); a blocked spot at y 0 or higher lets the
						// scan keep going down.
						if(setBlockIfOk(null, world, offsetPos, snow) || (!world.m_46859_(offsetPos) && y < 0))
							break;
					}
				}
			}
		}
	}
}
