// Stand-in for Minecraft's net.minecraft.world.item.ItemUtils: swaps a used container stack for its filled result.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public class ItemUtils
{
	public static ItemStack m_41813_(ItemStack emptyStack, Player player, ItemStack filledStack)
	{
		// Creative adds no copy, unlike the game.
		if (player.m_150110_().f_35937_)
			return emptyStack;
		emptyStack.m_41774_(1);
		if (emptyStack.m_41619_())
			return filledStack;
		if (!player.m_150109_().m_36054_(filledStack))
			player.m_36176_(filledStack, false);
		return emptyStack;
	}
}
