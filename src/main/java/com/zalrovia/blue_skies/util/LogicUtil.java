package com.zalrovia.blue_skies.util;

import java.util.Random;

public class LogicUtil
{
	/**
	 * A random value at most range away from the given value, on either side.
	 */
	public static double plusOrMinus(double value, double range, Random rand)
	{
		// With value 5 and range 2 the result runs from 3 up to just under 7, as nextDouble stays
		// below 1.
		return value + (rand.nextDouble() * 2.0D - 1.0D) * range;
	}

	/**
	 * A random value between -range and range, as used for particle motion.
	 */
	public static double plusOrMinus(double range, Random rand)
	{
		return plusOrMinus(0.0D, range, rand);
	}

	/**
	 * Holds the value between min and max, both included.
	 */
	public static int bind(int min, int value, int max)
	{
		// With min above max, min wins.
		return Math.max(min, Math.min(max, value));
	}
}
