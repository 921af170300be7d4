// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.RandomStrollGoal: the random walk goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal
{
	protected final PathfinderMob f_25725_;

	public RandomStrollGoal(PathfinderMob mob, double speedModifier)
	{
		this(mob, speedModifier, 120);
	}

	public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval)
	{
		this.f_25725_ = mob;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	/**
	 * Always false here, so no stroll starts; the speed and interval go unused.
	 */
	@Override
	public boolean m_8036_()
	{
		return false;
	}

	@Nullable
	protected Vec3 m_7037_()
	{
		return null;
	}
}
