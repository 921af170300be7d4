// Stand-in for Forge's net.minecraftforge.fml.event.config.ModConfigEvent: posted on the mod bus when a config is first loaded and when it is reloaded.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.config.ModConfig;

public class ModConfigEvent extends Event
{
	private final ModConfig config;

	ModConfigEvent(ModConfig config)
	{
		this.config = config;
	}

	public ModConfig getConfig()
	{
		return this.config;
	}

	public static class Loading extends ModConfigEvent
	{
		public Loading(ModConfig config)
		{
			super(config);
		}
	}

	public static class Reloading extends ModConfigEvent
	{
		public Reloading(ModConfig config)
		{
			super(config);
		}
	}
}
