// Stand-in for Minecraft's net.minecraft.advancements.critereon.PlacedBlockTrigger: the criterion for placing a block (nothing is awarded).
package net.minecraft.advancements.critereon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class PlacedBlockTrigger
{
	/**
	 * Does nothing; Minecraft's awards matching criteria.
	 */
	public void m_59469_(ServerPlayer player, BlockPos pos, ItemStack stack)
	{
	}
}
