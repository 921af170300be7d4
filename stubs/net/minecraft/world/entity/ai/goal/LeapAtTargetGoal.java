// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.LeapAtTargetGoal: the leap-at-target goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class LeapAtTargetGoal extends Goal
{
	private final Mob mob;
	private final float yd;

	public LeapAtTargetGoal(Mob mob, float yd)
	{
		this.mob = mob;
		this.yd = yd;
		this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_()
	{
		return false;
	}
}
