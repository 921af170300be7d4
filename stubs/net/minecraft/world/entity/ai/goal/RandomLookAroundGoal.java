// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.RandomLookAroundGoal: the idle look-around goal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal
{
	private final Mob mob;

	/**
	 * Sets no flag and never starts, unlike the game's.
	 */
	public RandomLookAroundGoal(Mob mob)
	{
		this.mob = mob;
	}

	@Override
	public boolean m_8036_()
	{
		return false;
	}
}
