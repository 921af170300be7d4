// Stand-in for Forge's net.minecraftforge.event.server.ServerStoppedEvent: posted on the Forge bus once a server has stopped.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

public class ServerStoppedEvent extends Event
{
}
