/*
 * Provides the base for tree features. The final m_160510_ checks the ground position and
 * shouldGenerate before delegating to the subclass's abstract place. Subclasses write blocks
 * through setBlockIfOk, which picks a replaceability rule by block class and reports each placed
 * block to an optional consumer. isAreaOk tests a trunk column and a leaf box before building.
 * placeVines scatters vines around a trunk. The natural flag decides whether farmland counts as
 * ground.
 */
package com.zalrovia.blue_skies.world.general_features;

import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.zalrovia.structure_gel.core.util.Internal;
import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.BiConsumer;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.TreeFeature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

@SuppressWarnings("deprecation")
public abstract class AbstractSkyTreeFeature extends TreeFeature implements IStructureRestricted
{
	/**
	 * Holds every side property of the vine except UP, so placeVines only tries the directions in
	 * this map.
	 */
	private static final Map<Direction, BooleanProperty> VINE_PROPERTIES = VineBlock.f_57838_.entrySet().stream().filter(e -> e.getKey() != Direction.UP).collect(Util.m_137448_());

	/**
	 * When true, isValidGround accepts only what m_159759_ accepts. When false, FarmBlock states
	 * are also accepted.
	 */
	protected final boolean natural;

	public AbstractSkyTreeFeature(Codec<TreeConfiguration> config, boolean natural)
	{
		super(config);
		this.natural = natural;
	}

	/**
	 * DON'T OVERRIDE THIS
	 * <p>
	 * Used internally to check the ground before placing the tree
	 */
	@Internal
	public final boolean m_160510_(WorldGenLevel levelIn, Random rand, BlockPos pos, BiConsumer<BlockPos, BlockState> changedLogs, BiConsumer<BlockPos, BlockState> changedLeaves, TreeConfiguration configIn)
	{
		BlockPos groundPos = pos.m_7495_();

		// The && short-circuits, so shouldGenerate is consulted only after the ground passes, and
		// place runs only when both hold.
		if (this.isValidGround(levelIn, levelIn.m_8055_(groundPos), groundPos) && this.shouldGenerate(levelIn, pos))
		{
			return this.place(levelIn, rand, pos, changedLogs, changedLeaves);
		}
		return false;
	}

	public abstract boolean place(WorldGenLevel levelIn, Random rand, BlockPos pos, BiConsumer<BlockPos, BlockState> changedLogs, BiConsumer<BlockPos, BlockState> changedLeaves);

	@Override
	public boolean isAllowedInside(StructureFeature<?> structure)
	{
		// Every structure is allowed except these two, so a tree inside a nature dungeon or a
		// village is rejected.
		return structure != SkiesStructures.NATURE_DUNGEON.getStructure() && structure != SkiesStructures.BLUE_SKIES_VILLAGE.getStructure();
	}

	public boolean isValidGround(WorldGenLevel levelIn, BlockState state, BlockPos pos)
	{
		if (this.natural)
			return m_159759_(state);

		return m_159759_(state) || state.m_60734_() instanceof FarmBlock;
	}

	/**
	 * Returns whether the block was written. RotatedPillarBlock states use the log rule and
	 * LeavesBlock states use the leaf rule. Any other block needs m_46859_ at the position and
	 * m_60710_ for the state.
	 */
	protected boolean setBlockIfOk(@Nullable BiConsumer<BlockPos, BlockState> changedBlocks, WorldGenLevel levelIn, BlockPos pos, BlockState state)
	{
		Block block = state.m_60734_();

		if (block instanceof RotatedPillarBlock)
		{
			if (this.isReplaceableByLogs(levelIn, pos))
			{
				this.setBlock(changedBlocks, levelIn, pos, state);

				return true;
			}

			return false;
		}
		else if (block instanceof LeavesBlock)
		{
			if (this.isReplaceableByLeaves(levelIn, pos))
			{
				this.setBlock(changedBlocks, levelIn, pos, state);

				return true;
			}
			return false;
		}

		if (levelIn.m_46859_(pos) && state.m_60710_(levelIn, pos))
		{
			this.setBlock(changedBlocks, levelIn, pos, state);

			// After a snow layer is placed, the block under it gets its f_61451_ property set to
			// true with flag 2, but only when that block has the property.
			if (block instanceof SnowLayerBlock)
			{
				BlockState lower = levelIn.m_8055_(pos.m_7495_());
				if (lower.m_61138_(BlockStateProperties.f_61451_))
					levelIn.m_7731_(pos.m_7495_(), lower.m_61124_(BlockStateProperties.f_61451_, true), 2);
			}

			return true;
		}

		return false;
	}

	protected void setBlock(@Nullable BiConsumer<BlockPos, BlockState> changedBlocks, WorldGenLevel levelIn, BlockPos pos, BlockState state)
	{
		m_67256_(levelIn, pos, state);

		// A null consumer is allowed: the block is still written and only the reporting is
		// skipped.
		if (changedBlocks != null)
			changedBlocks.accept(pos, state);
	}

	public boolean isReplaceableByLeaves(WorldGenLevel levelIn, BlockPos pos)
	{
		BlockState state = levelIn.m_8055_(pos);
		// Blocks in tag f_13106_ are never replaced by leaves. Otherwise a position qualifies when
		// m_60804_ is false or it holds Blocks.f_50125_.
		return !state.m_60620_(BlockTags.f_13106_) && (!state.m_60804_(levelIn, pos) || state.m_60734_() == Blocks.f_50125_);
	}

	public boolean isReplaceableByLogs(WorldGenLevel levelIn, BlockPos pos)
	{
		BlockState state = levelIn.m_8055_(pos);
		// More permissive than the leaf rule: BushBlock states and states whose fluid is in tag
		// f_13131_ also qualify, and there is no tag exclusion.
		return !state.m_60804_(levelIn, pos) || state.m_60734_() instanceof BushBlock || state.m_60734_() == Blocks.f_50125_ || state.m_60819_().m_76153_(FluidTags.f_13131_);
	}

	public boolean isLeavesOrLog(BlockState state)
	{
		return state.m_60620_(BlockTags.f_13106_) || state.m_60620_(BlockTags.f_13035_);
	}

	public static void placeVines(WorldGenLevel levelIn, BlockPos trunkStart, Random rand, int areaWidth, int areaHeight, int minVineLength, int maxVineLength, float placementChance, VineBlock vine, Set<Block> allowedAttachmentBlocks)
	{
		// Half-width of the square, with a minimum of 1, e.g. width 5 gives 2 and covers x and z
		// from -2 to 2. Widths 1 or 2 still give a 3x3 square.
		int bound = Math.max((areaWidth - 1) / 2, 1);

		for (int x = -bound; x <= bound; x++)
		{
			for (int z = -bound; z <= bound; z++)
			{
				// Layers start two blocks above trunkStart and include areaHeight.
				for (int y = 2; y <= areaHeight; y++)
				{
					BlockPos offsetPos = trunkStart.m_142082_(x, y, z);

					if (levelIn.m_46859_(offsetPos))
					{
						if (rand.nextFloat() < placementChance)
						{
							// only the first direction the vine can attach to is used
							for (Map.Entry<Direction, BooleanProperty> prop : AbstractSkyTreeFeature.VINE_PROPERTIES.entrySet())
							{
								BlockState vineBlock = vine.m_49966_().m_61124_(prop.getValue(), true);

								if (vineBlock.m_60710_(levelIn, offsetPos) && (allowedAttachmentBlocks.isEmpty() || allowedAttachmentBlocks.contains(levelIn.m_8055_(offsetPos.m_142300_(prop.getKey())).m_60734_())))
								{
									// Random.nextInt requires maxVineLength greater than
									// minVineLength and throws otherwise. With min 2 and max 5,
									// maxLength is 2 to 4.
									int maxLength = rand.nextInt(maxVineLength - minVineLength) + minVineLength;

									// vineLength runs 0 to maxLength inclusive, so up to maxLength
									// + 1 blocks hang downward. It stops at the first position
									// failing m_46859_, and m_60710_ is rechecked at offsetPos,
									// not at the lowered position.
									for (int vineLength = 0; vineLength <= maxLength && levelIn.m_46859_(offsetPos.m_6625_(vineLength)) && vineBlock.m_60710_(levelIn, offsetPos); vineLength++)
										levelIn.m_7731_(offsetPos.m_6625_(vineLength), vineBlock, 6);

									break;
								}
							}
						}
					}
				}
			}
		}
	}

	public boolean isAreaOk(WorldGenLevel levelIn, BlockPos pos, int trunkHeight, int trunkWidth, int leafStartHeight, int leafWidth)
	{
		// The base must be at y 1 or higher, and trunk height plus one must stay below m_141928_;
		// otherwise the area is rejected outright.
		if (pos.m_123342_() >= 1 && pos.m_123342_() + trunkHeight + 1 < levelIn.m_141928_())
		{
			if (trunkWidth == 1)
			{
				// Checks trunkHeight + 2 positions upward. Existing leaves or logs do not block,
				// so trees can overlap.
				for (int y = 0; y <= 1 + trunkHeight; ++y)
				{
					if (pos.m_123342_() + y >= 1 && pos.m_123342_() + y < levelIn.m_141928_())
					{
						if (!this.isReplaceableByLogs(levelIn, pos.m_6630_(y)) && !this.isLeavesOrLog(levelIn.m_8055_(pos.m_6630_(y))))
						{
							return false;
						}
					}
				}
			}
			else
			{
				for (int y = 0; y <= 1 + trunkHeight; ++y)
				{
					if (pos.m_123342_() + y >= 1 && pos.m_123342_() + y < levelIn.m_141928_())
					{
						// A wider trunk is checked from pos toward +x and +z, so the footprint is
						// not centred on pos.
						for (int x = 0; x < trunkWidth; ++x)
						{
							for (int z = 0; z < trunkWidth; ++z)
							{
								if (!this.isReplaceableByLogs(levelIn, pos.m_142082_(x, y, z)) && !this.isLeavesOrLog(levelIn.m_8055_(pos.m_142082_(x, y, z))))
								{
									return false;
								}
							}
						}
					}
				}
			}

			// Uses the same half-width formula as placeVines, e.g. leafWidth 7 gives a box from -3
			// to 3.
			int width = Math.max((leafWidth - 1) / 2, 1);

			// The loop ends at the first layer outside the height range, so layers above the limit
			// are skipped instead of rejecting the area.
			for (int i = leafStartHeight; i <= trunkHeight + 2 && pos.m_123342_() + i >= 0 && pos.m_123342_() + i < levelIn.m_141928_(); ++i)
			{
				for (int x = -width; x <= width; ++x)
				{
					for (int z = -width; z <= width; ++z)
					{
						if (!this.isReplaceableByLeaves(levelIn, pos.m_142082_(x, i, z)) && !this.isLeavesOrLog(levelIn.m_8055_(pos.m_142082_(x, i, z))))
						{
							return false;
						}
					}
				}
			}

			return true;
		}
		return false;
	}
}
