/*
 * Builds one villager schedule, NIGHT_OWL, from activity changes at set ticks, and registers it
 * under night_owl. It is created when the class loads, and init only registers it.
 */
package com.zalrovia.blue_skies.registries;

import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.entity.schedule.Schedule;
import net.minecraft.world.entity.schedule.ScheduleBuilder;
import net.minecraftforge.event.RegistryEvent;

public class SkiesSchedules
{
	/**
	 * Each m_38040_ call adds a tick and the activity that starts there; there are two entries at
	 * 13000, and m_38039_ ends the builder chain and yields the schedule passed to init.
	 */
	public static final Schedule NIGHT_OWL = buildSchedule("night_owl")
			.m_38040_(0, Activity.f_37982_)
			.m_38040_(13000, Activity.f_37979_)
			.m_38040_(13000, Activity.f_37980_)
			.m_38040_(20000, Activity.f_37979_)
			.m_38039_();

	/**
	 * The key argument is not used; the schedule gets its name only when init registers it.
	 */
	private static ScheduleBuilder buildSchedule(String key)
	{
		return new ScheduleBuilder(new Schedule());
	}

	public static void init(RegistryEvent.Register<Schedule> event)
	{
		SkiesRegistry.register(event.getRegistry(), "night_owl", NIGHT_OWL);
	}
}
