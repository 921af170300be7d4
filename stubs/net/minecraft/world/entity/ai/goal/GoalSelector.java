// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector: keeps a mob's goals with their priorities, and starts, ticks and stops them as the game does.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoalSelector
{
	private final Map<Goal, Integer> availableGoals = new LinkedHashMap<>();
	private final Set<Goal> runningGoals = new LinkedHashSet<>();
	// The running goal that holds each flag.
	private final Map<Goal.Flag, Goal> lockedFlags = new EnumMap<>(Goal.Flag.class);

	public void m_25352_(int priority, Goal goal)
	{
		this.availableGoals.put(goal, priority);
	}

	/**
	 * Running goals that cannot continue stop; then each other goal starts if it can be used and
	 * each of its flags is free or held by a goal of a later priority, which stops; then the
	 * running goals tick.
	 */
	public void tick()
	{
		for (Goal goal : List.copyOf(this.runningGoals))
			if (!goal.m_8045_())
				this.stop(goal);
		// Every holder yields to an earlier priority here; the game first asks whether the holder
		// can be interrupted.
		for (Goal goal : new ArrayList<>(this.availableGoals.keySet()))
			if (!this.runningGoals.contains(goal) && goal.getFlags().stream().allMatch(flag -> !this.lockedFlags.containsKey(flag) || this.availableGoals.get(goal) < this.availableGoals.get(this.lockedFlags.get(flag))) && goal.m_8036_())
			{
				for (Goal.Flag flag : goal.getFlags())
					if (this.lockedFlags.containsKey(flag))
						this.stop(this.lockedFlags.get(flag));
				goal.getFlags().forEach(flag -> this.lockedFlags.put(flag, goal));
				this.runningGoals.add(goal);
				goal.m_8056_();
			}
		this.tickRunningGoals(true);
	}

	/**
	 * Ticks the running goals, or only those that ask to be ticked every tick.
	 */
	public void tickRunningGoals(boolean all)
	{
		for (Goal goal : List.copyOf(this.runningGoals))
			if (this.runningGoals.contains(goal) && (all || goal.m_183429_()))
				goal.m_8037_();
	}

	private void stop(Goal goal)
	{
		this.runningGoals.remove(goal);
		this.lockedFlags.values().removeIf(holder -> holder == goal);
		goal.m_8041_();
	}
}
