// Stand-in for Minecraft's net.minecraft.world.entity.schedule.Schedule: a daily schedule of activities by time of day.
package net.minecraft.world.entity.schedule;

import java.util.Map;
import java.util.TreeMap;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Schedule extends ForgeRegistryEntry<Schedule>
{
	// The game's day of a grown villager: work from 2000, meeting from 9000, rest from 12000.
	public static final Schedule VILLAGER_DEFAULT = new ScheduleBuilder(new Schedule()).m_38040_(10, Activity.f_37979_).m_38040_(2000, Activity.f_37980_).m_38040_(9000, Activity.MEET).m_38040_(11000, Activity.f_37979_).m_38040_(12000, Activity.f_37982_).m_38039_();
	private final TreeMap<Integer, Activity> activities = new TreeMap<>();

	void put(int time, Activity activity)
	{
		this.activities.put(time, activity);
	}

	public Activity m_38019_(int time)
	{
		if (this.activities.isEmpty())
			return Activity.f_37979_;
		Map.Entry<Integer, Activity> entry = this.activities.floorEntry(time);
		return (entry != null ? entry : this.activities.lastEntry()).getValue();
	}
}
