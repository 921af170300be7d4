/*
 * Chases and strikes the mob's current target from m_5448_. m_8036_ runs a full check at most once
 * per 20 world-time units and needs a live target plus either a path or the target already being
 * in reach. m_8056_ starts the path it stored and sets m_21561_ to true. m_8037_ re-paths on a
 * randomized delay and swings with a 20-update cooldown. m_8041_ sets m_21561_ back to false,
 * stops navigation, and clears the target if EntitySelector.f_20406_ rejects it.
 */
package com.zalrovia.blue_skies.entities.ai;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;

public class NonCreatureAttackGoal extends Goal
{
	protected final Mob mob;
	protected int attackTick;
	private final double speedTowardsTarget;
	private final boolean longMemory;
	private Path path;
	private int delayCounter;
	private double targetX;
	private double targetY;
	private double targetZ;
	protected final int attackInterval = 20;
	/**
	 * Holds the world time from m_46467_ at the last full check.
	 */
	private long lastCanUseCheck;
	private int failedPathFindingPenalty = 0;
	/**
	 * When canPenalize is true, m_8036_ reuses its last answer until delayCounter runs out.
	 * m_8037_ also adds failedPathFindingPenalty to each re-path delay.
	 */
	private boolean canPenalize = false;

	public NonCreatureAttackGoal(Mob creature, double speedIn, boolean useLongMemory)
	{
		this.mob = creature;
		this.speedTowardsTarget = speedIn;
		this.longMemory = useLongMemory;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	public boolean m_8036_()
	{
			long i = this.mob.f_19853_.m_46467_();

			// For example, a check at time 100 makes every call before time 120 return false.
			if (i - this.lastCanUseCheck < 20L)
				return false;
			else
			{
				this.lastCanUseCheck = i;
				LivingEntity livingentity = this.mob.m_5448_();
				if (livingentity == null)
					return false;
				else if (!livingentity.m_6084_())
					return false;
				else
				{

					if (canPenalize)
					{
						if (--this.delayCounter <= 0)
						{
							this.path = this.mob.m_21573_().m_6570_(livingentity, 0);
							this.delayCounter = 4 + this.mob.m_21187_().nextInt(7);
							return this.path != null;
						}
						else
						{
							return true;
						}
					}
					this.path = this.mob.m_21573_().m_6570_(livingentity, 0);

					if (this.path != null)
						return true;
					else
					{
						// Without a path, the goal can still start when the squared distance to
						// the target's x, bottom y and z is within getAttackReachSqr.
						return this.getAttackReachSqr(livingentity) >= this.mob.m_20275_(livingentity.m_20185_(), livingentity.m_142469_().f_82289_, livingentity.m_20189_());
					}
				}
			}
	}

	public boolean m_8045_()
	{
			LivingEntity livingentity = this.mob.m_5448_();
			if (livingentity == null)
				return false;
			else if (!livingentity.m_6084_())
				return false;
			else if (!this.longMemory)
				return !this.mob.m_21573_().m_26571_();
			else if (!this.mob.m_21444_(livingentity.m_142538_()))
				return false;
			else
				return !(livingentity instanceof Player) || !livingentity.m_5833_() && !((Player) livingentity).m_7500_();
	}

	public void m_8056_()
	{
			this.mob.m_21573_().m_26536_(this.path, this.speedTowardsTarget);
			this.mob.m_21561_(true);
			this.delayCounter = 0;
	}

	public void m_8041_()
	{
			LivingEntity livingentity = this.mob.m_5448_();
			if (!EntitySelector.f_20406_.test(livingentity))
				this.mob.m_6710_((LivingEntity) null);

			this.mob.m_21561_(false);
			this.mob.m_21573_().m_26573_();
	}

	public void m_8037_()
	{
		LivingEntity livingentity = this.mob.m_5448_();
		this.mob.m_21563_().m_24960_(livingentity, 30.0F, 30.0F);
		double d0 = this.mob.m_20275_(livingentity.m_20185_(), livingentity.m_142469_().f_82289_, livingentity.m_20189_());
		--this.delayCounter;
		// A re-path needs the delay to have expired and either longMemory or m_148306_. On top of
		// that, one of these must hold: no spot recorded yet (all zeros), the target having moved
		// at least 1 in squared distance from the recorded spot, or a 5% chance.
		if ((this.longMemory || this.mob.m_21574_().m_148306_(livingentity)) && this.delayCounter <= 0 && (this.targetX == 0.0D && this.targetY == 0.0D && this.targetZ == 0.0D || livingentity.m_20275_(this.targetX, this.targetY, this.targetZ) >= 1.0D || this.mob.m_21187_().nextFloat() < 0.05F))
		{
			this.targetX = livingentity.m_20185_();
			this.targetY = livingentity.m_142469_().f_82289_;
			this.targetZ = livingentity.m_20189_();
			// The base delay is 4 to 10 updates. For example, a squared distance of 300 adds 5,
			// giving 9 to 15, and a failed m_5624_ adds another 15.
			this.delayCounter = 4 + this.mob.m_21187_().nextInt(7);

			if (this.canPenalize)
			{
				this.delayCounter += failedPathFindingPenalty;
				if (this.mob.m_21573_().m_26570_() != null)
				{
					Node finalPathPoint = this.mob.m_21573_().m_26570_().m_77395_();
					// The penalty resets when the current path ends within squared distance 1 of
					// the target. Otherwise it grows by 10 each re-path, so delays lengthen while
					// paths keep falling short.
					if (finalPathPoint != null && livingentity.m_20275_(finalPathPoint.f_77271_, finalPathPoint.f_77272_, finalPathPoint.f_77273_) < 1)
						failedPathFindingPenalty = 0;
					else
						failedPathFindingPenalty += 10;
				}
				else
				{
					failedPathFindingPenalty += 10;
				}
			}

			if (d0 > 1024.0D)
				this.delayCounter += 10;
			else if (d0 > 256.0D)
				this.delayCounter += 5;

			if (!this.mob.m_21573_().m_5624_(livingentity, this.speedTowardsTarget))
				this.delayCounter += 15;
		}

		// attackTick stops at zero, so a swing fires as soon as reach allows once 20 updates have
		// passed.
		this.attackTick = Math.max(this.attackTick - 1, 0);
		this.checkAndPerformAttack(livingentity, d0);
	}

	protected void checkAndPerformAttack(LivingEntity enemy, double distToEnemySqr)
	{
		double d0 = this.getAttackReachSqr(enemy);
		if (distToEnemySqr <= d0 && this.attackTick <= 0)
		{
			this.attackTick = 20;
			this.mob.m_6674_(InteractionHand.MAIN_HAND);
			this.mob.m_7327_(enemy);
		}

	}

	/**
	 * The mob's m_20205_ is doubled and squared, and the target's m_20205_ is added. For example,
	 * with both values at 0.6: 1.2 × 1.2 + 0.6 = 2.04, which is compared against squared
	 * distances.
	 */
	protected double getAttackReachSqr(LivingEntity attackTarget)
	{
		return (double) (this.mob.m_20205_() * 2.0F * this.mob.m_20205_() * 2.0F + attackTarget.m_20205_());
	}
}
