// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector: keeps a mob's goals with their priorities.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashMap;
import java.util.Map;

public class GoalSelector
{
	private final Map<Goal, Integer> availableGoals = new LinkedHashMap<>();

	public void m_25352_(int priority, Goal goal)
	{
		this.availableGoals.put(goal, priority);
	}
}
