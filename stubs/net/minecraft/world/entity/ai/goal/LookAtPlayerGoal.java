// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.LookAtPlayerGoal: the look-at-nearby-entity goal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal
{
	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance)
	{
	}

	/**
	 * Always false here, so the mob never looks around.
	 */
	@Override
	public boolean m_8036_()
	{
		return false;
	}
}
