// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal: the sit-when-told goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.TamableAnimal;

public class SitWhenOrderedToGoal extends Goal
{
	private final TamableAnimal mob;

	public SitWhenOrderedToGoal(TamableAnimal mob)
	{
		this.mob = mob;
		this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
	}

	/**
	 * Always false here, so ordered pets never sit.
	 */
	@Override
	public boolean m_8036_()
	{
		return false;
	}
}
