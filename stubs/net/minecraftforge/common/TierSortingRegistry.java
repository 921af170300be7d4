// Stand-in for Forge's net.minecraftforge.common.TierSortingRegistry: whether a tool tier is high enough for a block's drops, by the game's needs-tool tags.
package net.minecraftforge.common;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.block.state.BlockState;

public class TierSortingRegistry
{
	// As Forge does for the game's tiers: a block in a needs-tool tag drops only for a tier of that level or above.
	public static boolean isCorrectTierForDrops(Tier tier, BlockState state)
	{
		// Modded tiers are judged only by this level number here, not by Forge's sorted tier
		// order.
		int level = tier.m_6604_();
		return !(level < 3 && state.m_60620_(BlockTags.NEEDS_DIAMOND_TOOL) || level < 2 && state.m_60620_(BlockTags.NEEDS_IRON_TOOL) || level < 1 && state.m_60620_(BlockTags.NEEDS_STONE_TOOL));
	}
}
