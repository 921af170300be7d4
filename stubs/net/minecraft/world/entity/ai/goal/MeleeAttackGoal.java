// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.MeleeAttackGoal: the melee attack goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal
{
	protected final PathfinderMob f_25540_;
	private final double speedModifier;
	private final boolean followingTargetEvenIfNotSeen;
	protected int f_25547_;
	protected int f_25548_;

	public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen)
	{
		this.f_25540_ = mob;
		this.speedModifier = speedModifier;
		this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_()
	{
		return false;
	}

	protected void m_6739_(LivingEntity target, double distToTargetSqr)
	{
	}

	protected void m_25563_()
	{
		this.f_25548_ = 20;
	}

	protected boolean m_25564_()
	{
		return this.f_25548_ <= 0;
	}

	protected int m_25565_()
	{
		return this.f_25548_;
	}

	protected double m_6639_(LivingEntity target)
	{
		return this.f_25540_.m_20205_() * 2.0F * this.f_25540_.m_20205_() * 2.0F + target.m_20205_();
	}
}
