// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.FollowOwnerGoal: the follow-owner goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal
{
	private final TamableAnimal tamable;
	private final double speedModifier;
	private final float stopDistance;
	private final float startDistance;
	private final boolean canFly;

	public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance, boolean canFly)
	{
		this.tamable = tamable;
		this.speedModifier = speedModifier;
		this.startDistance = startDistance;
		this.stopDistance = stopDistance;
		this.canFly = canFly;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	/**
	 * Always false here; Minecraft's starts when the owner is far enough away.
	 */
	@Override
	public boolean m_8036_()
	{
		return false;
	}
}
