// Stand-in for Minecraft's net.minecraft.world.entity.player.StackedContents: counts of the items available for a recipe.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class StackedContents
{
	/**
	 * Counts nothing here, unlike the game.
	 */
	public void m_36491_(ItemStack stack)
	{
	}
}
