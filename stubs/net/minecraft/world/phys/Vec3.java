// Stand-in for Minecraft's net.minecraft.world.phys.Vec3: an immutable 3D double vector with its arithmetic.
package net.minecraft.world.phys;

import net.minecraft.core.Position;
import net.minecraft.core.Vec3i;

public class Vec3 implements Position
{
	public static final Vec3 f_82478_ = new Vec3(0.0D, 0.0D, 0.0D);
	public final double f_82479_;
	public final double f_82480_;
	public final double f_82481_;

	public Vec3(double x, double y, double z)
	{
		this.f_82479_ = x;
		this.f_82480_ = y;
		this.f_82481_ = z;
	}

	public static Vec3 m_82512_(Vec3i pos)
	{
		return new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D);
	}

	public static Vec3 m_82528_(Vec3i pos)
	{
		return new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	public Vec3 m_82541_()
	{
		double length = Math.sqrt(this.f_82479_ * this.f_82479_ + this.f_82480_ * this.f_82480_ + this.f_82481_ * this.f_82481_);
		return length < 1.0E-4D ? f_82478_ : new Vec3(this.f_82479_ / length, this.f_82480_ / length, this.f_82481_ / length);
	}

	public double m_82526_(Vec3 other)
	{
		return this.f_82479_ * other.f_82479_ + this.f_82480_ * other.f_82480_ + this.f_82481_ * other.f_82481_;
	}

	public Vec3 m_82549_(Vec3 other)
	{
		return this.m_82520_(other.f_82479_, other.f_82480_, other.f_82481_);
	}

	public Vec3 m_82546_(Vec3 other)
	{
		return this.m_82520_(-other.f_82479_, -other.f_82480_, -other.f_82481_);
	}

	public Vec3 m_82520_(double x, double y, double z)
	{
		return new Vec3(this.f_82479_ + x, this.f_82480_ + y, this.f_82481_ + z);
	}

	public Vec3 m_82490_(double factor)
	{
		return this.m_82542_(factor, factor, factor);
	}

	public Vec3 m_82542_(double x, double y, double z)
	{
		return new Vec3(this.f_82479_ * x, this.f_82480_ * y, this.f_82481_ * z);
	}

	public double m_82553_()
	{
		return Math.sqrt(this.m_82556_());
	}

	public double m_82556_()
	{
		return this.f_82479_ * this.f_82479_ + this.f_82480_ * this.f_82480_ + this.f_82481_ * this.f_82481_;
	}

	public double m_165924_()
	{
		return Math.sqrt(this.f_82479_ * this.f_82479_ + this.f_82481_ * this.f_82481_);
	}

	public Vec3 m_82524_(float angle)
	{
		// Exact Math sine and cosine here; the game's Mth reads a lookup table, so results differ
		// slightly.
		float cos = (float) Math.cos(angle);
		float sin = (float) Math.sin(angle);
		return new Vec3(this.f_82479_ * cos + this.f_82481_ * sin, this.f_82480_, this.f_82481_ * cos - this.f_82479_ * sin);
	}

	@Override
	public double m_7096_()
	{
		return this.f_82479_;
	}

	@Override
	public double m_7098_()
	{
		return this.f_82480_;
	}

	@Override
	public double m_7094_()
	{
		return this.f_82481_;
	}

	@Override
	public boolean equals(Object other)
	{
		return this == other || other instanceof Vec3 vec && Double.compare(vec.f_82479_, this.f_82479_) == 0 && Double.compare(vec.f_82480_, this.f_82480_) == 0 && Double.compare(vec.f_82481_, this.f_82481_) == 0;
	}

	@Override
	public int hashCode()
	{
		return 31 * (31 * Double.hashCode(this.f_82479_) + Double.hashCode(this.f_82480_)) + Double.hashCode(this.f_82481_);
	}

	@Override
	public String toString()
	{
		return "(" + this.f_82479_ + ", " + this.f_82480_ + ", " + this.f_82481_ + ")";
	}
}
