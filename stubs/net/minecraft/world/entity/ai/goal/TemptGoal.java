// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.TemptGoal: the follow-the-tempting-player goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal
{
	protected final PathfinderMob f_25924_;
	@Nullable
	protected Player f_25925_;
	private final double speedModifier;
	private final Ingredient items;
	private final boolean canScare;

	public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare)
	{
		this.f_25924_ = mob;
		this.speedModifier = speedModifier;
		this.items = items;
		this.canScare = canScare;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	/**
	 * Always false here; Minecraft's starts when a nearby player holds one of the items.
	 */
	@Override
	public boolean m_8036_()
	{
		return false;
	}
}
