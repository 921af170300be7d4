// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal: the random flight goal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomFlyingGoal extends WaterAvoidingRandomStrollGoal
{
	/**
	 * No flying position pick here, unlike the game's.
	 */
	public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speedModifier)
	{
		super(mob, speedModifier);
	}
}
