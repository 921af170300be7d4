// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.RandomSwimmingGoal: the random swim goal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class RandomSwimmingGoal extends RandomStrollGoal
{
	/**
	 * No water position pick here, unlike the game's.
	 */
	public RandomSwimmingGoal(PathfinderMob mob, double speedModifier, int interval)
	{
		super(mob, speedModifier, interval);
	}
}
