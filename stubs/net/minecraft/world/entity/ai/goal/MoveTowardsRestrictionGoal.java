// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal: the walk-back-to-restriction goal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class MoveTowardsRestrictionGoal extends Goal
{
	public MoveTowardsRestrictionGoal(PathfinderMob mob, double speedModifier)
	{
	}

	/**
	 * Always false here, so it never walks back.
	 */
	@Override
	public boolean m_8036_()
	{
		return false;
	}
}
