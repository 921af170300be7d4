// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.TargetGoal: a goal that picks the mob's target.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal
{
	public TargetGoal(Mob mob, boolean mustSee)
	{
	}

	public TargetGoal m_26146_(int ticks)
	{
		return this;
	}
}
