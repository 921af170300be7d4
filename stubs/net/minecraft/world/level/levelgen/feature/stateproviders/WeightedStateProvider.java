// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider: block states with weights, kept as given.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.level.block.state.BlockState;

public class WeightedStateProvider extends BlockStateProvider
{
	private final SimpleWeightedRandomList.Builder<BlockState> weightedList;

	public WeightedStateProvider(SimpleWeightedRandomList.Builder<BlockState> weightedList)
	{
		this.weightedList = weightedList;
	}
}
