// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.BreedGoal: the breeding goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal
{
	public BreedGoal(Animal animal, double speedModifier)
	{
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	/**
	 * Always false here, so no breeding.
	 */
	@Override
	public boolean m_8036_()
	{
		return false;
	}
}
