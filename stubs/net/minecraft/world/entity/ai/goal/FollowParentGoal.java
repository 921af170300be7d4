// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.FollowParentGoal: the follow-parent goal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class FollowParentGoal extends Goal
{
	private final Animal animal;
	private final double speedModifier;

	public FollowParentGoal(Animal animal, double speedModifier)
	{
		this.animal = animal;
		this.speedModifier = speedModifier;
	}

	/**
	 * Always false here, so young never follow.
	 */
	@Override
	public boolean m_8036_()
	{
		return false;
	}
}
