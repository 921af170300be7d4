// Stand-in for Minecraft's net.minecraft.world.level.block.Rotation: quarter turns about the vertical axis, applied to directions.
package net.minecraft.world.level.block;

import java.util.Random;

import net.minecraft.core.Direction;

public enum Rotation
{
	NONE,
	CLOCKWISE_90,
	CLOCKWISE_180,
	COUNTERCLOCKWISE_90;

	public Rotation m_55952_(Rotation rotation)
	{
		return values()[(this.ordinal() + rotation.ordinal()) % 4];
	}

	public Direction m_55954_(Direction direction)
	{
		if (direction.m_122434_() == Direction.Axis.Y)
			return direction;
		return switch (this)
		{
			case CLOCKWISE_90 -> direction.m_122427_();
			case CLOCKWISE_180 -> direction.m_122424_();
			case COUNTERCLOCKWISE_90 -> direction.m_122428_();
			default -> direction;
		};
	}

	public static Rotation m_55956_(Random random)
	{
		return values()[random.nextInt(4)];
	}
}
