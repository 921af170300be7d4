// Stand-in for Forge's net.minecraftforge.common.TierSortingRegistry: whether a tool tier is high enough for a block's drops (always, here).
package net.minecraftforge.common;

import net.minecraft.world.item.Tier;
import net.minecraft.world.level.block.state.BlockState;

public class TierSortingRegistry
{
	public static boolean isCorrectTierForDrops(Tier tier, BlockState state)
	{
		return true;
	}
}
