/*
 * Ground navigation for ArachnarchEntity that, once no path is being followed, keeps steering the
 * boss straight at the last requested block. Every request stores its goal in targetPosition,
 * which m_7638_ feeds to m_21566_().m_6849_ after m_26571_ returns true; nothing runs while the
 * boss is ceiling-locked or charging.
 */
package com.zalrovia.blue_skies.entities.util.navigator;

import com.zalrovia.blue_skies.entities.hostile.boss.ArachnarchEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

public class ArachnarchPathNavigator extends GroundPathNavigation
{

	/**
	 * Last goal from any path request or m_5624_; m_7638_ sets it back to null when the boss
	 * arrives.
	 */
	private BlockPos targetPosition;
	private ArachnarchEntity spiderBoss;

	public ArachnarchPathNavigator(ArachnarchEntity entityLivingIn, Level worldIn)
	{
		super(entityLivingIn, worldIn);
		this.spiderBoss = entityLivingIn;
	}

	@Override
	public Path m_7864_(BlockPos pPos, int pSearchDepthMultiplier)
	{
		this.targetPosition = pPos;
		return super.m_7864_(pPos, pSearchDepthMultiplier);
	}

	public Path getPathToEntityLiving(Entity pTargetEntity, int pSearchDepthMultiplier)
	{
		this.targetPosition = pTargetEntity.m_142538_();
		return super.m_6570_(pTargetEntity, pSearchDepthMultiplier);
	}

	public boolean m_5624_(Entity pEntity, double pSpeed)
	{
		Path path = this.getPathToEntityLiving(pEntity, 0);
		if (path != null)
			return this.m_26536_(path, pSpeed);
		else
		{
			// With no path, true is still returned, and the entity's position and the speed are
			// kept so m_7638_ can steer straight at it.
			this.targetPosition = pEntity.m_142538_();
			this.f_26497_ = pSpeed;
			return true;
		}
	}

	@Override
	public void m_7638_()
	{
		if (spiderBoss.isCeilingLocked() || spiderBoss.isCharging())
			return;
		if (!this.m_26571_())
		{
			super.m_7638_();
		}
		else if (this.targetPosition != null && !spiderBoss.isCeilingLocked())
		{
			// Steering stops when m_123306_ holds for the goal, or, if the boss's Y is above the
			// goal's, for the goal's X and Z at the boss's Y, so a boss above the goal's column
			// counts as arrived.
			if (!this.targetPosition.m_123306_(this.f_26494_.m_20182_(), this.f_26494_.m_20205_()) && (!(this.f_26494_.m_20186_() > (double) this.targetPosition.m_123342_()) || !(new BlockPos(this.targetPosition.m_123341_(), this.f_26494_.m_20186_(), this.targetPosition.m_123343_())).m_123306_(this.f_26494_.m_20182_(), this.f_26494_.m_20205_())))
				this.f_26494_.m_21566_().m_6849_((double) this.targetPosition.m_123341_(), (double) this.targetPosition.m_123342_(), (double) this.targetPosition.m_123343_(), this.f_26497_);
			else
				this.targetPosition = null;
		}
	}
}
