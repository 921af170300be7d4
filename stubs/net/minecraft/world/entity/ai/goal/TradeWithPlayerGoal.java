// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.TradeWithPlayerGoal: the hold-still-while-trading goal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.npc.AbstractVillager;

public class TradeWithPlayerGoal extends Goal
{
	/**
	 * Sets no flag and never starts, unlike the game's.
	 */
	public TradeWithPlayerGoal(AbstractVillager mob)
	{
	}

	@Override
	public boolean m_8036_()
	{
		return false;
	}
}
