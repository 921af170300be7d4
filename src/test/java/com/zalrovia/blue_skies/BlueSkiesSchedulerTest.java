/*
 * Checks that starting a server sets the mod's two holiday flags from today's date.
 */
package com.zalrovia.blue_skies;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.MonthDay;
import java.util.List;

import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

class BlueSkiesSchedulerTest
{
	@Test
	void aStartingServerSetsTheHolidaysFromTodaysDate()
	{
		TestGame.load();
		// December 24 to 26, and October 29 to 31.
		MonthDay today = MonthDay.now();
		boolean christmas = today.getMonthValue() == 12 && today.getDayOfMonth() >= 24 && today.getDayOfMonth() <= 26;
		boolean halloween = today.getMonthValue() == 10 && today.getDayOfMonth() >= 29;
		// Both flags start at the opposite of the expected value, so the assertion passes only if
		// the server start wrote them.
		BlueSkies.isChristmas = !christmas;
		BlueSkies.isHalloween = !halloween;
		// Stopping right away leaves only the effect of start-up to check.
		FMLLauncher.stopServer(FMLLauncher.startServer(0L));
		assertEquals(List.of(christmas, halloween), List.of(BlueSkies.isChristmas, BlueSkies.isHalloween));
	}
}
