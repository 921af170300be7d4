// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal: the random walk goal that keeps out of water.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal
{
	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier)
	{
		this(mob, speedModifier, 0.001F);
	}

	/**
	 * The probability is dropped here; the game's uses it.
	 */
	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier, float probability)
	{
		super(mob, speedModifier);
	}
}
