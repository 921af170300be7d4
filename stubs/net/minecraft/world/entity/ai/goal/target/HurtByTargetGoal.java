// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal: the strike-back goal, targeting the mob's last attacker and, if asked, alerting others of its kind.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Arrays;
import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;

public class HurtByTargetGoal extends TargetGoal
{
	private final Class<?>[] toIgnoreDamage;
	private boolean alertSameType;
	private int timestamp;
	@Nullable
	private Class<?>[] toIgnoreAlert;

	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage)
	{
		super(mob, true);
		this.toIgnoreDamage = toIgnoreDamage;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}

	/**
	 * A new hurt from an attacker it may attack, in sight or not, of no class it ignores.
	 */
	@Override
	public boolean m_8036_()
	{
		LivingEntity attacker = this.mob.getLastHurtByMob();
		// The game's also refuses a player attacker under the universal-anger rule; not checked
		// here.
		return this.mob.getLastHurtByMobTimestamp() != this.timestamp && attacker != null && Arrays.stream(this.toIgnoreDamage).noneMatch(type -> type.isInstance(attacker)) && this.canAttack(attacker, null, false);
	}

	@Override
	public void m_8056_()
	{
		this.mob.m_6710_(this.mob.getLastHurtByMob());
		this.targetMob = this.mob.m_5448_();
		this.timestamp = this.mob.getLastHurtByMobTimestamp();
		this.unseenMemoryTicks = 300;
		if (this.alertSameType)
			this.alertOthers();
		super.m_8056_();
	}

	/**
	 * As the game does: the mobs of its class within follow range that have no target, are no
	 * ally of the attacker and of no class to ignore, target it too.
	 */
	private void alertOthers()
	{
		double range = this.getFollowDistance();
		AABB box = new AABB(this.mob.m_142538_()).m_82377_(range, 10.0D, range);
		// The game's also skips tamed mobs of another owner; not checked here.
		for (Mob other : this.mob.f_19853_.m_6443_(this.mob.getClass(), box, other -> !other.m_5833_()))
			if (other != this.mob && other.m_5448_() == null && !other.m_7307_(this.mob.getLastHurtByMob()) && (this.toIgnoreAlert == null || Arrays.stream(this.toIgnoreAlert).noneMatch(type -> other.getClass() == type)))
				other.m_6710_(this.mob.getLastHurtByMob());
	}

	public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert)
	{
		this.alertSameType = true;
		this.toIgnoreAlert = toIgnoreAlert;
		return this;
	}
}
