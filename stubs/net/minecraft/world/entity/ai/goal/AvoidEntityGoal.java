// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.AvoidEntityGoal: the flee-from-entity goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal
{
	public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier)
	{
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	/**
	 * Always false here, so the mob never flees.
	 */
	@Override
	public boolean m_8036_()
	{
		return false;
	}
}
