// Stand-in for Minecraft's net.minecraft.world.entity.schedule.Schedule: a daily schedule of activities by time of day.
package net.minecraft.world.entity.schedule;

import java.util.Map;
import java.util.TreeMap;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Schedule extends ForgeRegistryEntry<Schedule>
{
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
