/*
 * Adapts the tree base to huge mushrooms. A subclass implements a four-argument place that reports
 * blocks through a single consumer. The final five-argument place wraps that consumer to record
 * every reported position. After a successful placement it reruns m_60728_ for each recorded block
 * against all six neighbours and writes the result back. The log and leaf replaceability rules
 * both map to isReplaceableByMushroom. Ground also accepts tag f_13057_.
 */
package com.zalrovia.blue_skies.world.general_features;

import com.google.common.collect.Sets;
import com.zalrovia.structure_gel.core.util.Internal;
import com.mojang.serialization.Codec;

import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.function.BiConsumer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HugeMushroomBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public abstract class BaseLargeMushroomFeature extends AbstractSkyTreeFeature
{
	public BaseLargeMushroomFeature(Codec<TreeConfiguration> config)
	{
		// Passes natural as true, so farmland is not accepted as ground.
		super(config, true);
	}

	public abstract boolean place(WorldGenLevel level, Random rand, BlockPos pos, BiConsumer<BlockPos, BlockState> changedBlocks);

	@Override
	@Internal
	public final boolean place(WorldGenLevel levelIn, Random rand, BlockPos pos, BiConsumer<BlockPos, BlockState> changedBlocks, @Deprecated BiConsumer<BlockPos, BlockState> dontUseThis)
	{
		Set<BlockPos> shrooms = Sets.newHashSet();

		// Only positions the subclass reports through this consumer are recorded and later
		// updated. Blocks it writes without the consumer are left as written.
		if (this.place(levelIn, rand, pos, (blockPos, blockState) ->
		{
			changedBlocks.accept(blockPos, blockState);
			shrooms.add(blockPos);
		}))
		{
			for (Iterator<BlockPos> iterator = shrooms.iterator(); iterator.hasNext();)
			{
				BlockPos blockPos = iterator.next();
				for (Direction dir : Direction.values())
				{
					// The state is read again on each pass, so each direction's update builds on
					// the result of the previous one.
					m_67256_(levelIn, blockPos, levelIn.m_8055_(blockPos).m_60728_(dir, levelIn.m_8055_(blockPos.m_142300_(dir)), levelIn, blockPos, blockPos.m_142300_(dir)));
				}
			}
			return true;
		}

		return false;
	}

	@Override
	protected boolean setBlockIfOk(@Nullable BiConsumer<BlockPos, BlockState> changedBlocks, WorldGenLevel levelIn, BlockPos pos, BlockState state)
	{
		Block block = state.m_60734_();

		if (block instanceof HugeMushroomBlock)
		{
			if (this.isReplaceableByMushroom(levelIn, pos))
			{
				this.setBlock(changedBlocks, levelIn, pos, state);
				return true;
			}

			return false;
		}

		return super.setBlockIfOk(changedBlocks, levelIn, pos, state);
	}

	@Override
	public boolean isReplaceableByLeaves(WorldGenLevel levelIn, BlockPos pos)
	{
		return this.isReplaceableByMushroom(levelIn, pos);
	}

	@Override
	public boolean isReplaceableByLogs(WorldGenLevel levelIn, BlockPos pos)
	{
		return this.isReplaceableByMushroom(levelIn, pos);
	}

	public boolean isReplaceableByMushroom(WorldGenLevel levelIn, BlockPos pos)
	{
		BlockState state = levelIn.m_8055_(pos);
		// Calls the super versions explicitly. The overrides in this class redirect back here, so
		// calling them without super would recurse without end.
		return this.isMushroomBlock(state) || this.isMushroomStem(state) || super.isReplaceableByLogs(levelIn, pos) || super.isReplaceableByLeaves(levelIn, pos);
	}

	@Override
	public boolean isLeavesOrLog(BlockState state)
	{
		return this.isMushroomBlock(state) || this.isMushroomStem(state) || super.isLeavesOrLog(state);
	}

	@Override
	public boolean isValidGround(WorldGenLevel levelIn, BlockState state, BlockPos pos)
	{
		// Widens the inherited ground rule with tag f_13057_ rather than replacing it.
		return super.isValidGround(levelIn, state, pos) || state.m_60620_(BlockTags.f_13057_);
	}

	public boolean isMushroomStem(BlockState state)
	{
		return state.m_60734_() instanceof HugeMushroomBlock;
	}

	public boolean isMushroomBlock(BlockState state)
	{
		return state.m_60734_() instanceof HugeMushroomBlock;
	}
}
