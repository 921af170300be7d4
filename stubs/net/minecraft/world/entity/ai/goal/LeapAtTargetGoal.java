// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.LeapAtTargetGoal: the leap-at-target goal, jumping at a target two to four blocks off from the ground now and then.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LeapAtTargetGoal extends Goal
{
	private final Mob mob;
	private final float yd;
	@Nullable
	private LivingEntity target;

	public LeapAtTargetGoal(Mob mob, float yd)
	{
		this.mob = mob;
		this.yd = yd;
		this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_()
	{
		this.target = this.mob.m_5448_();
		if (this.mob.m_20160_() || this.target == null)
			return false;
		double distance = this.mob.m_20280_(this.target);
		return distance >= 4.0D && distance <= 16.0D && this.mob.m_20096_() && this.mob.m_21187_().nextInt(reducedTickDelay(5)) == 0;
	}

	@Override
	public boolean m_8045_()
	{
		return !this.mob.m_20096_();
	}

	@Override
	public void m_8056_()
	{
		Vec3 motion = this.mob.m_20184_();
		Vec3 leap = new Vec3(this.target.m_20185_() - this.mob.m_20185_(), 0.0D, this.target.m_20189_() - this.mob.m_20189_());
		if (leap.m_82556_() > 1.0E-7D)
			leap = leap.m_82541_().m_82490_(0.4D).m_82549_(motion.m_82490_(0.2D));
		this.mob.m_20334_(leap.f_82479_, this.yd, leap.f_82481_);
	}
}
