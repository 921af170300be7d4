// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider: block states with weights, one drawn by weight.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.level.block.state.BlockState;

public class WeightedStateProvider extends BlockStateProvider
{
	private final SimpleWeightedRandomList.Builder<BlockState> weightedList;

	public WeightedStateProvider(SimpleWeightedRandomList.Builder<BlockState> weightedList)
	{
		this.weightedList = weightedList;
	}

	@Override
	public BlockState getState(Random random, BlockPos pos)
	{
		// Rebuilds the list per draw, unlike Minecraft.
		return this.weightedList.build().m_146335_(random).get().getData();
	}
}
