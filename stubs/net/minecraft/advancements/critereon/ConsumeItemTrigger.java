// Stand-in for Minecraft's net.minecraft.advancements.critereon.ConsumeItemTrigger: the criterion for consuming an item (nothing is awarded).
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ConsumeItemTrigger
{
	/**
	 * Does nothing; Minecraft's awards matching criteria.
	 */
	public void m_23682_(ServerPlayer player, ItemStack stack)
	{
	}
}
