// Stand-in for Minecraft's net.minecraft.advancements.critereon.FilledBucketTrigger: the criterion for filling a bucket (nothing is awarded).
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class FilledBucketTrigger
{
	/**
	 * Does nothing; Minecraft's awards matching criteria.
	 */
	public void m_38772_(ServerPlayer player, ItemStack stack)
	{
	}
}
