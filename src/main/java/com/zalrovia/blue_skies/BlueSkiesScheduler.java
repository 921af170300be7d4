/*
 * Keeps the holiday flags and the supporter list current. start creates a two-thread scheduler
 * that refreshes holidays every 30 minutes and supporters daily, both running immediately. It also
 * registers a listener that shuts the scheduler down when the server stops, and runChecks performs
 * both updates synchronously.
 */
package com.zalrovia.blue_skies;

import java.util.Calendar;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class BlueSkiesScheduler
{
	private ScheduledExecutorService scheduler;

	public void start(IEventBus forgeBus)
	{
		// The null check means repeated start calls create no second pool and register no second
		// listener.
		if (this.scheduler == null)
		{
			this.scheduler = Executors.newScheduledThreadPool(2);
			this.scheduler.scheduleAtFixedRate(this::updateHoliday, 0, 30, TimeUnit.MINUTES);
			this.scheduler.scheduleAtFixedRate(this::updateSupporters, 0, 1, TimeUnit.DAYS);

			forgeBus.addListener(this::onServerStopped);
		}
	}

	public void runChecks()
	{
		this.updateHoliday();
		this.updateSupporters();
	}

	private void updateHoliday()
	{
		Calendar cal = Calendar.getInstance();
		int month = cal.get(Calendar.MONTH);
		int date = cal.get(Calendar.DATE);
		// Calendar months are zero-based, and each window is inclusive, for example December 24
		// through 26.
		BlueSkies.isChristmas = month == 11 && date >= 24 && date <= 26; // December
		BlueSkies.isHalloween = month == 9 && date >= 29 && date <= 31; // October
	}

	private void updateSupporters()
	{
		BlueSkies.ML_SUPPORTER.refresh();
	}

	protected void onServerStopped(ServerStoppedEvent event)
	{
		this.scheduler.shutdownNow();
	}
}
