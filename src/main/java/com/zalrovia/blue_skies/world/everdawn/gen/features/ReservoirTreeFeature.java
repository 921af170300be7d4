/*
 * Generates a tree exactly as DuskTreeFeature does, then hangs dusk vines from its dusk leaves.
 * Vines are added only after the parent's place() reports success, so a rejected spot gets neither
 * a tree nor vines.
 */
package com.zalrovia.blue_skies.world.everdawn.gen.features;

import com.google.common.collect.ImmutableSet;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.mojang.serialization.Codec;

import java.util.Random;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class ReservoirTreeFeature extends DuskTreeFeature
{

	public ReservoirTreeFeature(Codec<TreeConfiguration> configIn, int minTreeHeight)
	{
		super(configIn, minTreeHeight);
	}

	@Override
	public boolean place(WorldGenLevel world, Random rand, BlockPos pos, BiConsumer<BlockPos, BlockState> changedLogs, BiConsumer<BlockPos, BlockState> changedLeaves)
	{
		if (super.place(world, rand, pos, changedLogs, changedLeaves))
		{
			// The height argument here is minTreeHeight + 3, so the vine range is based on the
			// minimum height rather than the height actually rolled.
			placeVines(world, pos, rand, 11, minTreeHeight + 3, 3, 7, 0.08F, SkiesBlocks.dusk_vine, ImmutableSet.of(SkiesBlocks.dusk_leaves));
			return true;
		}
		return false;
	}
}
