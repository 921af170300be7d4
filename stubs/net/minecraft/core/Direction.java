// Stand-in for Minecraft's net.minecraft.core.Direction: the six directions with their axes, steps and turns.
package net.minecraft.core;

import java.util.Arrays;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.util.StringRepresentable;

/**
 * The rotation and getNearest below differ from the game's Direction; the rest matches it.
 */
public enum Direction implements StringRepresentable
{
	DOWN(0, 1, -1, "down", Direction.AxisDirection.NEGATIVE, Direction.Axis.Y, 0, -1, 0),
	UP(1, 0, -1, "up", Direction.AxisDirection.POSITIVE, Direction.Axis.Y, 0, 1, 0),
	NORTH(2, 3, 2, "north", Direction.AxisDirection.NEGATIVE, Direction.Axis.Z, 0, 0, -1),
	SOUTH(3, 2, 0, "south", Direction.AxisDirection.POSITIVE, Direction.Axis.Z, 0, 0, 1),
	WEST(4, 5, 1, "west", Direction.AxisDirection.NEGATIVE, Direction.Axis.X, -1, 0, 0),
	EAST(5, 4, 3, "east", Direction.AxisDirection.POSITIVE, Direction.Axis.X, 1, 0, 0);

	private static final Direction[] BY_2D = { SOUTH, WEST, NORTH, EAST };
	private final int data3d;
	private final int oppositeIndex;
	private final int data2d;
	private final String name;
	private final Direction.AxisDirection axisDirection;
	private final Direction.Axis axis;
	private final Vec3i normal;

	Direction(int data3d, int oppositeIndex, int data2d, String name, Direction.AxisDirection axisDirection, Direction.Axis axis, int x, int y, int z)
	{
		this.data3d = data3d;
		this.oppositeIndex = oppositeIndex;
		this.data2d = data2d;
		this.name = name;
		this.axisDirection = axisDirection;
		this.axis = axis;
		this.normal = new Vec3i(x, y, z);
	}

	public Direction m_122424_()
	{
		return values()[this.oppositeIndex];
	}

	public Direction m_122427_()
	{
		// UP and DOWN come back as themselves here and in the counter-clockwise turn below, where
		// the game throws an IllegalStateException for a vertical direction.
		return this.axis == Direction.Axis.Y ? this : BY_2D[(this.data2d + 1) % 4];
	}

	public Direction m_122428_()
	{
		return this.axis == Direction.Axis.Y ? this : BY_2D[(this.data2d + 3) % 4];
	}

	public int m_122429_()
	{
		return this.normal.m_123341_();
	}

	public int m_122430_()
	{
		return this.normal.m_123342_();
	}

	public int m_122431_()
	{
		return this.normal.m_123343_();
	}

	public Direction.Axis m_122434_()
	{
		return this.axis;
	}

	public Direction.AxisDirection m_122421_()
	{
		return this.axisDirection;
	}

	@Nullable
	public static Direction m_122402_(@Nullable String name)
	{
		return name == null ? null : Arrays.stream(values()).filter(d -> d.name.equals(name.toLowerCase())).findFirst().orElse(null);
	}

	public static Direction m_122407_(int data2d)
	{
		return BY_2D[Math.abs(data2d % 4)];
	}

	/**
	 * The direction nearest to the given vector.
	 */
	public static Direction getNearest(double x, double y, double z)
	{
		// Because best starts at negative infinity, a zero vector gives DOWN, the first direction
		// whose dot product of 0 beats it. The game starts from the smallest positive float, so
		// there no direction wins and NORTH is kept.
		Direction nearest = NORTH;
		double best = Double.NEGATIVE_INFINITY;
		for (Direction direction : values())
		{
			double dot = x * direction.normal.m_123341_() + y * direction.normal.m_123342_() + z * direction.normal.m_123343_();
			if (dot > best)
			{
				best = dot;
				nearest = direction;
			}
		}
		return nearest;
	}

	@Override
	public String m_7912_()
	{
		return this.name;
	}

	@Override
	public String toString()
	{
		return this.name;
	}

	public static enum Axis implements StringRepresentable, Predicate<Direction>
	{
		X("x"),
		Y("y"),
		Z("z");

		private final String name;

		Axis(String name)
		{
			this.name = name;
		}

		public boolean m_122479_()
		{
			return this != Y;
		}

		@Override
		public boolean test(@Nullable Direction direction)
		{
			return direction != null && direction.m_122434_() == this;
		}

		@Override
		public String m_7912_()
		{
			return this.name;
		}

		@Override
		public String toString()
		{
			return this.name;
		}
	}

	public static enum AxisDirection
	{
		POSITIVE(1),
		NEGATIVE(-1);

		private final int step;

		AxisDirection(int step)
		{
			this.step = step;
		}

		public int m_122540_()
		{
			return this.step;
		}
	}
}
