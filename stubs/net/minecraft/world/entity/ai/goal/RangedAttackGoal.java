// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.RangedAttackGoal: the ranged attack goal, shooting a living target it sees at the game's intervals, sooner the nearer it is.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal
{
	private final Mob mob;
	private final RangedAttackMob rangedAttackMob;
	private final double speedModifier;
	private final int attackIntervalMin;
	private final int attackIntervalMax;
	private final float attackRadius;
	@Nullable
	private LivingEntity target;
	private int attackTime = -1;

	public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackInterval, float attackRadius)
	{
		this(mob, speedModifier, attackInterval, attackInterval, attackRadius);
	}

	public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackIntervalMin, int attackIntervalMax, float attackRadius)
	{
		this.mob = (Mob) mob;
		this.rangedAttackMob = mob;
		this.speedModifier = speedModifier;
		this.attackIntervalMin = attackIntervalMin;
		this.attackIntervalMax = attackIntervalMax;
		this.attackRadius = attackRadius;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_()
	{
		LivingEntity target = this.mob.m_5448_();
		if (target == null || !target.m_6084_())
			return false;
		this.target = target;
		return true;
	}

	@Override
	public boolean m_8045_()
	{
		return this.m_8036_() || !this.mob.m_21573_().m_26571_();
	}

	@Override
	public void m_8041_()
	{
		this.target = null;
		this.attackTime = -1;
	}

	@Override
	public boolean m_183429_()
	{
		return true;
	}

	/**
	 * As the game does: once the attack time runs out it shoots, if it sees the target, and waits
	 * again by how far the target is.
	 */
	@Override
	public void m_8037_()
	{
		double distance = Math.sqrt(this.mob.m_20280_(this.target));
		boolean sees = this.mob.m_21574_().m_148306_(this.target);
		// The game's tick also walks toward the target until it has been seen five ticks in range;
		// nothing moves here.
		this.mob.m_21563_().m_24960_(this.target, 30.0F, 30.0F);
		if (--this.attackTime == 0)
		{
			if (!sees)
				return;
			float share = (float) distance / this.attackRadius;
			this.rangedAttackMob.m_6504_(this.target, Mth.m_14036_(share, 0.1F, 1.0F));
			this.attackTime = Mth.m_14143_(share * (this.attackIntervalMax - this.attackIntervalMin) + this.attackIntervalMin);
		}
		else if (this.attackTime < 0)
			this.attackTime = Mth.m_14107_(this.attackIntervalMin + distance / this.attackRadius * (this.attackIntervalMax - this.attackIntervalMin));
	}
}
