// Stand-in for Minecraft's net.minecraft.core.Vec3i: an integer vector, compared and hashed by its coordinates.
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i>
{
	public static final Vec3i f_123288_ = new Vec3i(0, 0, 0);
	private int x;
	private int y;
	private int z;

	public Vec3i(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3i(double x, double y, double z)
	{
		this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public int m_123341_()
	{
		return this.x;
	}

	public int m_123342_()
	{
		return this.y;
	}

	public int m_123343_()
	{
		return this.z;
	}

	protected Vec3i m_142451_(int x)
	{
		this.x = x;
		return this;
	}

	protected Vec3i m_142448_(int y)
	{
		this.y = y;
		return this;
	}

	protected Vec3i m_142443_(int z)
	{
		this.z = z;
		return this;
	}

	public double m_123331_(Vec3i other)
	{
		double dx = this.x - other.x, dy = this.y - other.y, dz = this.z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean m_123306_(Position position, double distance)
	{
		double dx = this.x + 0.5D - position.m_7096_(), dy = this.y + 0.5D - position.m_7098_(), dz = this.z + 0.5D - position.m_7094_();
		return dx * dx + dy * dy + dz * dz < distance * distance;
	}

	@Override
	public boolean equals(Object other)
	{
		return this == other || other instanceof Vec3i v && this.x == v.x && this.y == v.y && this.z == v.z;
	}

	@Override
	public int hashCode()
	{
		// Spread over the whole int range, as the stand-in level keeps its blocks in hash maps by
		// position, and the game's own sum leaves a generated chunk's columns colliding.
		long seed = this.x * 3129871L ^ this.z * 116129781L ^ this.y;
		return (int) ((seed * seed * 42317861L + seed * 11L) >> 16);
	}

	@Override
	public int compareTo(Vec3i other)
	{
		return this.y != other.y ? Integer.compare(this.y, other.y) : this.z != other.z ? Integer.compare(this.z, other.z) : Integer.compare(this.x, other.x);
	}

	@Override
	public String toString()
	{
		return "[" + this.x + ", " + this.y + ", " + this.z + "]";
	}
}
