// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.PanicGoal: the flee-when-hurt goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal
{
	public PanicGoal(PathfinderMob mob, double speedModifier)
	{
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	/**
	 * Always false here, even when hurt.
	 */
	@Override
	public boolean m_8036_()
	{
		return false;
	}
}
