// Stand-in for Minecraft's net.minecraft.world.phys.AABB: an immutable axis-aligned box with its arithmetic.
package net.minecraft.world.phys;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class AABB
{
	public final double f_82288_;
	public final double f_82289_;
	public final double f_82290_;
	public final double f_82291_;
	public final double f_82292_;
	public final double f_82293_;

	public AABB(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		this.f_82288_ = Math.min(x1, x2);
		this.f_82289_ = Math.min(y1, y2);
		this.f_82290_ = Math.min(z1, z2);
		this.f_82291_ = Math.max(x1, x2);
		this.f_82292_ = Math.max(y1, y2);
		this.f_82293_ = Math.max(z1, z2);
	}

	public AABB(BlockPos pos)
	{
		this(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
	}

	public AABB(BlockPos start, BlockPos end)
	{
		this(start.m_123341_(), start.m_123342_(), start.m_123343_(), end.m_123341_(), end.m_123342_(), end.m_123343_());
	}

	public AABB(Vec3 start, Vec3 end)
	{
		this(start.f_82479_, start.f_82480_, start.f_82481_, end.f_82479_, end.f_82480_, end.f_82481_);
	}

	public double m_82340_(Direction.Axis axis)
	{
		return axis == Direction.Axis.X ? this.f_82288_ : axis == Direction.Axis.Y ? this.f_82289_ : this.f_82290_;
	}

	public double m_82374_(Direction.Axis axis)
	{
		return axis == Direction.Axis.X ? this.f_82291_ : axis == Direction.Axis.Y ? this.f_82292_ : this.f_82293_;
	}

	public AABB m_82363_(double x, double y, double z)
	{
		return new AABB(x < 0 ? this.f_82288_ + x : this.f_82288_, y < 0 ? this.f_82289_ + y : this.f_82289_, z < 0 ? this.f_82290_ + z : this.f_82290_, x > 0 ? this.f_82291_ + x : this.f_82291_, y > 0 ? this.f_82292_ + y : this.f_82292_, z > 0 ? this.f_82293_ + z : this.f_82293_);
	}

	public AABB m_82369_(Vec3 vec)
	{
		return this.m_82363_(vec.f_82479_, vec.f_82480_, vec.f_82481_);
	}

	public AABB m_82377_(double x, double y, double z)
	{
		return new AABB(this.f_82288_ - x, this.f_82289_ - y, this.f_82290_ - z, this.f_82291_ + x, this.f_82292_ + y, this.f_82293_ + z);
	}

	public AABB m_82400_(double value)
	{
		return this.m_82377_(value, value, value);
	}

	public AABB m_82386_(double x, double y, double z)
	{
		return new AABB(this.f_82288_ + x, this.f_82289_ + y, this.f_82290_ + z, this.f_82291_ + x, this.f_82292_ + y, this.f_82293_ + z);
	}

	public AABB m_82338_(BlockPos pos)
	{
		return this.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	public boolean m_82381_(AABB other)
	{
		return this.m_82314_(other.f_82288_, other.f_82289_, other.f_82290_, other.f_82291_, other.f_82292_, other.f_82293_);
	}

	public boolean m_82314_(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		return this.f_82288_ < x2 && this.f_82291_ > x1 && this.f_82289_ < y2 && this.f_82292_ > y1 && this.f_82290_ < z2 && this.f_82293_ > z1;
	}

	public boolean m_82393_(double x, double y, double z)
	{
		return x >= this.f_82288_ && x < this.f_82291_ && y >= this.f_82289_ && y < this.f_82292_ && z >= this.f_82290_ && z < this.f_82293_;
	}

	/**
	 * As the game's clip: where the segment from one point to another first enters this box, if
	 * it does.
	 */
	public Optional<Vec3> clip(Vec3 from, Vec3 to)
	{
		double[] start = { from.f_82479_, from.f_82480_, from.f_82481_ };
		double[] delta = { to.f_82479_ - from.f_82479_, to.f_82480_ - from.f_82480_, to.f_82481_ - from.f_82481_ };
		// A start inside the box gives the start point here, since enter stays 0; Minecraft's clip
		// counts only faces crossed ahead of the start, so it gives empty.
		double enter = 0.0D;
		double exit = 1.0D;
		for (Direction.Axis axis : Direction.Axis.values())
		{
			int i = axis.ordinal();
			if (delta[i] == 0.0D)
			{
				if (start[i] < this.m_82340_(axis) || start[i] > this.m_82374_(axis))
					return Optional.empty();
				continue;
			}
			double near = (this.m_82340_(axis) - start[i]) / delta[i];
			double far = (this.m_82374_(axis) - start[i]) / delta[i];
			enter = Math.max(enter, Math.min(near, far));
			exit = Math.min(exit, Math.max(near, far));
		}
		return enter <= exit ? Optional.of(new Vec3(start[0] + delta[0] * enter, start[1] + delta[1] * enter, start[2] + delta[2] * enter)) : Optional.empty();
	}

	public double m_82309_()
	{
		return (this.m_82362_() + this.m_82376_() + this.m_82385_()) / 3.0D;
	}

	public double m_82362_()
	{
		return this.f_82291_ - this.f_82288_;
	}

	public double m_82376_()
	{
		return this.f_82292_ - this.f_82289_;
	}

	public double m_82385_()
	{
		return this.f_82293_ - this.f_82290_;
	}

	@Override
	public boolean equals(Object other)
	{
		// Compares with ==, so 0.0 equals -0.0 and NaN never equals itself, unlike Minecraft,
		// which compares each bound with Double.compare.
		return this == other || other instanceof AABB box && box.f_82288_ == this.f_82288_ && box.f_82289_ == this.f_82289_ && box.f_82290_ == this.f_82290_ && box.f_82291_ == this.f_82291_ && box.f_82292_ == this.f_82292_ && box.f_82293_ == this.f_82293_;
	}

	@Override
	public int hashCode()
	{
		return java.util.Arrays.hashCode(new double[] { this.f_82288_, this.f_82289_, this.f_82290_, this.f_82291_, this.f_82292_, this.f_82293_ });
	}

	@Override
	public String toString()
	{
		return "AABB[" + this.f_82288_ + ", " + this.f_82289_ + ", " + this.f_82290_ + "] -> [" + this.f_82291_ + ", " + this.f_82292_ + ", " + this.f_82293_ + "]";
	}
}
