// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.MoveControl: keeps where a mob wants to move; moves nothing.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;

public class MoveControl
{
	protected final Mob f_24974_;
	protected double f_24975_;
	protected double f_24976_;
	protected double f_24977_;
	protected double f_24978_;
	protected MoveControl.Operation f_24981_ = MoveControl.Operation.WAIT;

	public MoveControl(Mob mob)
	{
		this.f_24974_ = mob;
	}

	public boolean m_24995_()
	{
		return this.f_24981_ == MoveControl.Operation.MOVE_TO;
	}

	public double m_24999_()
	{
		return this.f_24978_;
	}

	public void m_6849_(double x, double y, double z, double speed)
	{
		this.f_24975_ = x;
		this.f_24976_ = y;
		this.f_24977_ = z;
		this.f_24978_ = speed;
		if (this.f_24981_ != MoveControl.Operation.JUMPING)
			this.f_24981_ = MoveControl.Operation.MOVE_TO;
	}

	/**
	 * Ignores forward and strafe here; Minecraft's keeps both for its tick. The operation and the
	 * 0.25 speed match.
	 */
	public void m_24988_(float forward, float strafe)
	{
		this.f_24981_ = MoveControl.Operation.STRAFE;
		this.f_24978_ = 0.25D;
	}

	/**
	 * Empty here, so nothing moves; Minecraft's tick turns the mob and drives it toward the wanted
	 * spot.
	 */
	public void m_8126_()
	{
	}

	protected float m_24991_(float sourceAngle, float targetAngle, float maximumChange)
	{
		float delta = Mth.m_14177_(targetAngle - sourceAngle);
		delta = Math.max(-maximumChange, Math.min(maximumChange, delta));
		float angle = sourceAngle + delta;
		if (angle < 0.0F)
			angle += 360.0F;
		else if (angle > 360.0F)
			angle -= 360.0F;
		return angle;
	}

	public double m_25000_()
	{
		return this.f_24975_;
	}

	public double m_25001_()
	{
		return this.f_24976_;
	}

	public double m_25002_()
	{
		return this.f_24977_;
	}

	public enum Operation
	{
		WAIT,
		MOVE_TO,
		STRAFE,
		JUMPING;
	}
}
