package com.zalrovia.blue_skies;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.time.Month;

import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

/**
 * Christmas is the 24th to 26th of December, Halloween the 29th to 31st of October.
 */
class BlueSkiesSchedulerTest
{
	private static final LocalDate TODAY = LocalDate.now();
	private static final boolean CHRISTMAS = TODAY.getMonth() == Month.DECEMBER && TODAY.getDayOfMonth() >= 24 && TODAY.getDayOfMonth() <= 26;
	private static final boolean HALLOWEEN = TODAY.getMonth() == Month.OCTOBER && TODAY.getDayOfMonth() >= 29;

	/**
	 * The first world's stop ends the scheduler's pool; a second world still starts with the flags
	 * for the date.
	 */
	@Test
	void aWorldStartedAfterOneStoppedSeesTheFlagsForTheDate()
	{
		FMLLauncher.stopServer(TestGame.server());
		BlueSkies.isChristmas = !CHRISTMAS;
		BlueSkies.isHalloween = !HALLOWEEN;
		try
		{
			FMLLauncher.startServer(1L);
			assertEquals(CHRISTMAS, BlueSkies.isChristmas);
			assertEquals(HALLOWEEN, BlueSkies.isHalloween);
		}
		finally
		{
			BlueSkies.isChristmas = CHRISTMAS;
			BlueSkies.isHalloween = HALLOWEEN;
		}
	}
}
