// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.TargetGoal: a goal that picks the mob's target and keeps it while it may be attacked, within follow range and, if it must be seen, seen lately.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal
{
	protected final Mob mob;
	protected final boolean mustSee;
	@Nullable
	protected LivingEntity targetMob;
	protected int unseenMemoryTicks = 60;
	private int unseenTicks;

	public TargetGoal(Mob mob, boolean mustSee)
	{
		this.mob = mob;
		this.mustSee = mustSee;
	}

	@Override
	public boolean m_8045_()
	{
		LivingEntity target = this.mob.m_5448_() != null ? this.mob.m_5448_() : this.targetMob;
		// The game's also drops a target on the mob's own team; not checked here.
		if (target == null || !canBeAttacked(this.mob, target) || this.mob.m_20280_(target) > this.getFollowDistance() * this.getFollowDistance())
			return false;
		if (this.mustSee)
		{
			if (this.mob.m_21574_().m_148306_(target))
				this.unseenTicks = 0;
			else if (++this.unseenTicks > reducedTickDelay(this.unseenMemoryTicks))
				return false;
		}
		this.mob.m_6710_(target);
		return true;
	}

	@Override
	public void m_8056_()
	{
		this.unseenTicks = 0;
	}

	@Override
	public void m_8041_()
	{
		this.mob.m_6710_(null);
		this.targetMob = null;
	}

	protected double getFollowDistance()
	{
		return this.mob.m_21133_(Attributes.f_22277_);
	}

	/**
	 * As the game's combat targeting does: another living thing the mob may attack, not its ally,
	 * that the selector takes, within follow range and, where asked, in sight.
	 */
	protected boolean canAttack(@Nullable LivingEntity target, @Nullable Predicate<LivingEntity> selector, boolean inSight)
	{
		// Range is not shrunk by the target's visibility here, as the game's is.
		return target != null && target != this.mob && canBeAttacked(this.mob, target) && (selector == null || selector.test(target)) && !this.mob.m_7307_(target) && this.mob.m_20280_(target) <= Math.max(this.getFollowDistance(), 2.0D) * Math.max(this.getFollowDistance(), 2.0D) && this.mob.m_21444_(target.m_142538_()) && (!inSight || this.mob.m_21574_().m_148306_(target));
	}

	/**
	 * Alive, no spectator and not invulnerable; a player only off peaceful, and not in creative.
	 */
	private static boolean canBeAttacked(Mob mob, LivingEntity target)
	{
		return target.m_6084_() && !target.m_5833_() && !target.m_20147_() && !(target instanceof Player player && (player.m_150110_().invulnerable || mob.f_19853_.m_46791_() == Difficulty.PEACEFUL));
	}

	public TargetGoal m_26146_(int ticks)
	{
		this.unseenMemoryTicks = ticks;
		return this;
	}
}
