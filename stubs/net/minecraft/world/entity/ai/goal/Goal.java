// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.Goal: a piece of mob AI with its flags, run by its mob's goal selector.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal
{
	private final EnumSet<Goal.Flag> flags = EnumSet.noneOf(Goal.Flag.class);

	public abstract boolean m_8036_();

	public boolean m_8045_()
	{
		return this.m_8036_();
	}

	public void m_8056_()
	{
	}

	public void m_8041_()
	{
	}

	public boolean m_183429_()
	{
		return false;
	}

	public void m_8037_()
	{
	}

	/**
	 * As the game counts a goal's delays: in full for a goal ticked every tick, else halved, as
	 * goals are chosen every other tick.
	 */
	protected int adjustedTickDelay(int ticks)
	{
		return this.m_183429_() ? ticks : reducedTickDelay(ticks);
	}

	/**
	 * Negative even ticks round toward zero here, one above the game's.
	 */
	protected static int reducedTickDelay(int ticks)
	{
		return (ticks + 1) / 2;
	}

	public EnumSet<Goal.Flag> getFlags()
	{
		return this.flags;
	}

	public void m_7021_(EnumSet<Goal.Flag> flags)
	{
		this.flags.clear();
		this.flags.addAll(flags);
	}

	public enum Flag
	{
		MOVE,
		LOOK,
		JUMP,
		TARGET;
	}
}
