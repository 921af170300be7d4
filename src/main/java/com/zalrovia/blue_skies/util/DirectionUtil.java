/*
 * Collects the directions whose m_122434_() axis is not Y, and picks one of them using the
 * caller's Random through Util.m_137545_.
 */
package com.zalrovia.blue_skies.util;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.Util;
import net.minecraft.core.Direction;

public class DirectionUtil
{
	public static final Direction[] HORIZONTAL = Arrays.stream(Direction.values()).filter(d -> d.m_122434_() != Direction.Axis.Y).toArray(Direction[]::new);

	public static Direction randHorizontal(Random rand)
	{
		return Util.m_137545_(HORIZONTAL, rand);
	}
}
