// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.FloatGoal: the swim-up goal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal
{
	private final Mob mob;

	/**
	 * Never starts and holds no flag here; the game's holds the jump flag.
	 */
	public FloatGoal(Mob mob)
	{
		this.mob = mob;
	}

	@Override
	public boolean m_8036_()
	{
		return false;
	}
}
