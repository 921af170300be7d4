package com.zalrovia.blue_skies;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.time.Month;

import org.junit.jupiter.api.Test;

class BlueSkiesSchedulerTest
{
	/**
	 * The scheduler the mod starts sets the holiday flags from today's date at once: Christmas is
	 * the 24th to 26th of December, Halloween the 29th to 31st of October. The config lets them
	 * through.
	 */
	@Test
	void holidaysFollowTheDate() throws InterruptedException
	{
		TestGame.load();
		LocalDate today = LocalDate.now();
		boolean christmas = today.getMonth() == Month.DECEMBER && today.getDayOfMonth() >= 24 && today.getDayOfMonth() <= 26;
		boolean halloween = today.getMonth() == Month.OCTOBER && today.getDayOfMonth() >= 29;
		// The first check runs on the scheduler's own thread as the mod starts.
		for (int i = 0; i < 50 && (BlueSkies.isChristmas != christmas || BlueSkies.isHalloween != halloween); i++)
			Thread.sleep(20);
		assertEquals(christmas, BlueSkies.isChristmas);
		assertEquals(halloween, BlueSkies.isHalloween);
		assertEquals(halloween, BlueSkiesConfig.COMMON.isHalloween());
	}
}
