package com.zalrovia.blue_skies.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import org.junit.jupiter.api.Test;

class LogicUtilTest
{
	@Test
	void plusOrMinusSpreadsBothWaysWithinItsRange()
	{
		Random rand = new Random(3);
		double lowest = Double.MAX_VALUE, highest = -Double.MAX_VALUE;
		for (int i = 0; i < 1000; i++)
		{
			double value = LogicUtil.plusOrMinus(10.0D, 0.5D, rand);
			double motion = LogicUtil.plusOrMinus(0.02D, rand);
			assertTrue(value >= 9.5D && value <= 10.5D && Math.abs(motion) <= 0.02D);
			lowest = Math.min(lowest, value);
			highest = Math.max(highest, value);
		}
		assertTrue(lowest < 9.55D && highest > 10.45D);
	}

	@Test
	void bindHoldsAValueBetweenItsBounds()
	{
		assertEquals(0, LogicUtil.bind(0, -3, 5));
		assertEquals(3, LogicUtil.bind(0, 3, 5));
		assertEquals(5, LogicUtil.bind(0, 9, 5));
	}
}
