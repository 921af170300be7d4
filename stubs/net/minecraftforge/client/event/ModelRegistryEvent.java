// Stand-in for Forge's net.minecraftforge.client.event.ModelRegistryEvent: posted on the mod bus before models load, so mods can ask for extra ones.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ModelRegistryEvent extends Event
{
}
