// Stand-in for Forge's net.minecraftforge.event.world.WorldEvent: events about a level; Load is posted on the Forge bus when a level is loaded.
package net.minecraftforge.event.world;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public class WorldEvent extends Event
{
	private final LevelAccessor world;

	public WorldEvent(LevelAccessor world)
	{
		this.world = world;
	}

	public LevelAccessor getWorld()
	{
		return this.world;
	}

	public static class Load extends WorldEvent
	{
		public Load(LevelAccessor world)
		{
			super(world);
		}
	}
}
