/*
 * Grows a cherry tree at a given position and writes its logs and leaves through the supplied log
 * and leaf callbacks. place first checks whether the spot is allowed, then builds a straight
 * trunk, a leaf crown near its top, four rising branches that each end in a leaf ball, and side
 * logs around the base. getLeaf picks a leaf state for each block separately, so a crown mixes
 * fruit-bearing and plain leaves. Every write goes through setBlockIfOk, which decides for each
 * position whether the block is actually set.
 */
package com.zalrovia.blue_skies.world.general_features;

import com.zalrovia.blue_skies.blocks.natural.FruitLeavesBlock;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.zalrovia.blue_skies.util.DirectionUtil;
import com.mojang.serialization.Codec;

import java.util.Random;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.SectionPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class CherryTreeFeature extends AbstractSkyTreeFeature
{
	private static final BlockState LOG = SkiesBlocks.cherry_log.m_49966_();
	private static final BlockState LOG_X = LOG.m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X);
	private static final BlockState LOG_Z = LOG.m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Z);
	private static final BlockState LEAF_CANT_GROW = SkiesBlocks.cherry_leaves.m_49966_();
	private static final BlockState LEAF_CAN_GROW = SkiesBlocks.cherry_leaves.m_49966_().m_61124_(FruitLeavesBlock.GROWTH, FruitLeavesBlock.Growth.CAN_GROW);
	private static final BlockState LEAF_GROWN = SkiesBlocks.cherry_leaves.m_49966_().m_61124_(FruitLeavesBlock.GROWTH, FruitLeavesBlock.Growth.GROWN);

	/**
	 * When true, place runs only where a NATURE_DUNGEON reference exists in the section holding
	 * pos and the block at pos.m_7495_() is turquoise cherry grass; otherwise it returns false
	 * before touching anything.
	 */
	private final boolean fromDungeon;

	public CherryTreeFeature(Codec<TreeConfiguration> config, boolean fromDungeonIn)
	{
		super(config, true);
		this.fromDungeon = fromDungeonIn;
	}

	@Override
	public boolean place(WorldGenLevel world, Random rand, BlockPos pos, BiConsumer<BlockPos, BlockState> changedLogs, BiConsumer<BlockPos, BlockState> changedLeaves)
	{
		if (this.fromDungeon)
			if (world.m_183409_(SectionPos.m_123199_(pos), SkiesStructures.NATURE_DUNGEON.getStructure()).isEmpty() || world.m_8055_(pos.m_7495_()).m_60734_() != SkiesBlocks.turquoise_cherry_grass_block)
				return false;

		// Height is 10, 11 or 12; a height of 10 passes (10, 1, 6, 7) to isAreaOk.
		int height = rand.nextInt(3) + 10;

		if (!this.isAreaOk(world, pos, height, 1, height - 4, 7))
			return false;
		else
		{
			for (int y = 0; y < height; y++)
				this.setBlockIfOk(changedLogs, world, pos.m_6630_(y), LOG);

			// The crown base sits at height - 2, so a 10-block trunk starts the crown at offset 8,
			// overlapping the top two trunk logs.
			this.setLeafBall(changedLeaves, world, pos.m_142082_(0, height - 2, 0), rand);
			this.setBranches(changedLogs, changedLeaves, world, rand, pos, height);
			this.setSideLogs(changedLogs, world, pos);

			return true;
		}
	}

	/**
	 * Each branch starts at height - 4 minus 0 to 2, so a height of 10 gives 4, 5 or 6. Each log
	 * moves one step out and one up: with iPosX 5 the +X logs go to (1,6,0), (2,7,0) and (3,8,0).
	 * The negative loops subtract a negative i, so those branches rise as well. On the third step
	 * a leaf ball is placed at the branch base + 2, shifted sideways by -1, 0 or 1.
	 */
	protected void setBranches(BiConsumer<BlockPos, BlockState> changedLogs, BiConsumer<BlockPos, BlockState> changedLeaves, WorldGenLevel world, Random rand, BlockPos pos, int height)
	{
		int iPosX = height - 4 - rand.nextInt(3);
		int iNegX = height - 4 - rand.nextInt(3);
		int iPosZ = height - 4 - rand.nextInt(3);
		int iNegZ = height - 4 - rand.nextInt(3);

		for (int i = 1; i <= 3; i++)
		{
			if (i == 3)
			{
				this.setLeafBall(changedLeaves, world, pos.m_142082_(i, iPosX + 2, rand.nextInt(3) - 1), rand);
				this.setLeafBall(changedLeaves, world, pos.m_142082_(rand.nextInt(3) - 1, iPosZ + 2, i), rand);
			}

			this.setBlockIfOk(changedLogs, world, pos.m_142082_(i, iPosX + i, 0), LOG_X);
			this.setBlockIfOk(changedLogs, world, pos.m_142082_(0, iPosZ + i, i), LOG_Z);
		}

		for (int i = -1; i >= -3; i--)
		{
			if (i == -3)
			{
				this.setLeafBall(changedLeaves, world, pos.m_142082_(i, iNegX + 2, rand.nextInt(3) - 1), rand);
				this.setLeafBall(changedLeaves, world, pos.m_142082_(rand.nextInt(3) - 1, iNegZ + 2, i), rand);
			}

			this.setBlockIfOk(changedLogs, world, pos.m_142082_(i, iNegX - i, 0), LOG_X);
			this.setBlockIfOk(changedLogs, world, pos.m_142082_(0, iNegZ - i, i), LOG_Z);
		}
	}

	/**
	 * Fills a 5 by 5 square three layers tall with its four corners skipped: 21 columns times 3
	 * gives 63 positions. It then adds a five-block cap at pos.m_7495_() and another at
	 * pos.m_6630_(3), and rolls a leaf state for every block.
	 */
	protected void setLeafBall(BiConsumer<BlockPos, BlockState> changedLeaves, WorldGenLevel world, BlockPos pos, Random rand)
	{
		for (int x = -2; x <= 2; x++)
		{
			for (int z = -2; z <= 2; z++)
			{
				for (int y = 0; y <= 2; y++)
				{
					if (!(Math.abs(x) == 2 && Math.abs(z) == 2))
					{
						this.setBlockIfOk(changedLeaves, world, pos.m_142082_(x, y, z), this.getLeaf(rand));
					}
				}
			}
		}

		this.setLeafCap(changedLeaves, world, pos.m_7495_(), rand);
		this.setLeafCap(changedLeaves, world, pos.m_6630_(3), rand);
	}

	/**
	 * Places the centre block plus one block in each DirectionUtil.HORIZONTAL direction.
	 */
	protected void setLeafCap(BiConsumer<BlockPos, BlockState> changedLeaves, WorldGenLevel world, BlockPos pos, Random rand)
	{
		this.setBlockIfOk(changedLeaves, world, pos, this.getLeaf(rand));
		for (Direction dir : DirectionUtil.HORIZONTAL)
			this.setBlockIfOk(changedLeaves, world, pos.m_142300_(dir), this.getLeaf(rand));
	}

	/**
	 * Places upright logs at the four x/z neighbours of pos for y offsets 0 and -1, eight
	 * positions in all.
	 */
	protected void setSideLogs(BiConsumer<BlockPos, BlockState> changedLogs, WorldGenLevel world, BlockPos pos)
	{
		for (int i = 0; i >= -1; i--)
		{
			this.setBlockIfOk(changedLogs, world, pos.m_142082_(1, i, 0), LOG);
			this.setBlockIfOk(changedLogs, world, pos.m_142082_(-1, i, 0), LOG);
			this.setBlockIfOk(changedLogs, world, pos.m_142082_(0, i, 1), LOG);
			this.setBlockIfOk(changedLogs, world, pos.m_142082_(0, i, -1), LOG);
		}
	}

	/**
	 * 30% of leaves are fruiting, split evenly, so about 15% are CAN_GROW, 15% are GROWN and 70%
	 * keep the default state.
	 */
	protected BlockState getLeaf(Random rand)
	{
		if (rand.nextFloat() < 0.3)
			return rand.nextBoolean() ? LEAF_CAN_GROW : LEAF_GROWN;

		return LEAF_CANT_GROW;
	}

	/**
	 * Accepts every structure passed in.
	 */
	@Override
	public boolean isAllowedInside(StructureFeature<?> structure)
	{
		return true;
	}
}
