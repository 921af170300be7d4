// Stand-in for Minecraft's net.minecraft.world.entity.schedule.Activity: a kind of mob activity.
package net.minecraft.world.entity.schedule;

public class Activity
{
	/**
	 * These are built here without the game's registry.
	 */
	public static final Activity f_37979_ = new Activity("idle");
	public static final Activity f_37980_ = new Activity("work");
	public static final Activity f_37982_ = new Activity("rest");
	public static final Activity MEET = new Activity("meet");
	private final String name;

	public Activity(String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return this.name;
	}
}
