// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.MeleeAttackGoal: the melee attack goal, striking its target in reach once a second; it walks no path here.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;

public class MeleeAttackGoal extends Goal
{
	protected final PathfinderMob f_25540_;
	private final double speedModifier;
	private final boolean followingTargetEvenIfNotSeen;
	protected int f_25547_;
	protected int f_25548_;
	private long lastCanUseCheck;

	public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen)
	{
		this.f_25540_ = mob;
		this.speedModifier = speedModifier;
		this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	/**
	 * As the game does, at most once a second: a living target to which a path is found or that
	 * is in reach.
	 */
	@Override
	public boolean m_8036_()
	{
		long time = this.f_25540_.f_19853_.m_46467_();
		if (time - this.lastCanUseCheck < 20L)
			return false;
		this.lastCanUseCheck = time;
		LivingEntity target = this.f_25540_.m_5448_();
		// The found path is thrown away here; Minecraft's keeps it so that start can walk it.
		return target != null && target.m_6084_() && (this.f_25540_.m_21573_().m_6570_(target, 0) != null || this.m_6639_(target) >= this.f_25540_.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_()));
	}

	@Override
	public boolean m_8045_()
	{
		LivingEntity target = this.f_25540_.m_5448_();
		if (target == null || !target.m_6084_())
			return false;
		if (!this.followingTargetEvenIfNotSeen)
			return !this.f_25540_.m_21573_().m_26571_();
		return this.f_25540_.m_21444_(target.m_142538_()) && !(target instanceof Player player && (player.m_5833_() || player.m_7500_()));
	}

	@Override
	public void m_8056_()
	{
		// Sets no walk here; Minecraft's start sends the mob along the path at its speed modifier.
		this.f_25540_.m_21561_(true);
		this.f_25547_ = 0;
		this.f_25548_ = 0;
	}

	@Override
	public void m_8041_()
	{
		if (!EntitySelector.f_20406_.test(this.f_25540_.m_5448_()))
			this.f_25540_.m_6710_(null);
		this.f_25540_.m_21561_(false);
		this.f_25540_.m_21573_().m_26573_();
	}

	@Override
	public boolean m_183429_()
	{
		return true;
	}

	@Override
	public void m_8037_()
	{
		LivingEntity target = this.f_25540_.m_5448_();
		if (target == null)
			return;
		// Neither repaths nor moves toward the target here, unlike Minecraft's tick, so the mob
		// only strikes what is already in reach.
		this.f_25540_.m_21563_().m_24960_(target, 30.0F, 30.0F);
		this.f_25548_ = Math.max(this.f_25548_ - 1, 0);
		this.m_6739_(target, this.f_25540_.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_()));
	}

	protected void m_6739_(LivingEntity target, double distToTargetSqr)
	{
		if (distToTargetSqr <= this.m_6639_(target) && this.f_25548_ <= 0)
		{
			this.m_25563_();
			this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
			this.f_25540_.m_7327_(target);
		}
	}

	protected void m_25563_()
	{
		this.f_25548_ = this.adjustedTickDelay(20);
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
