// Stand-in for Forge's net.minecraftforge.event.TickEvent: posted at the start and end of each game tick.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event
{
	public final Type type;
	public final Phase phase;

	public TickEvent(Type type, Phase phase)
	{
		this.type = type;
		this.phase = phase;
	}

	public enum Type
	{
		CLIENT
	}

	public enum Phase
	{
		START,
		END
	}

	public static class ClientTickEvent extends TickEvent
	{
		public ClientTickEvent(Phase phase)
		{
			super(Type.CLIENT, phase);
		}
	}
}
