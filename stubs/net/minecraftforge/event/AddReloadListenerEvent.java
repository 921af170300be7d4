// Stand-in for Forge's net.minecraftforge.event.AddReloadListenerEvent: posted when server data is loaded, collects the mods' reload listeners.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraftforge.eventbus.api.Event;

public class AddReloadListenerEvent extends Event
{
	private final List<PreparableReloadListener> listeners = new ArrayList<>();

	public void addListener(PreparableReloadListener listener)
	{
		this.listeners.add(listener);
	}

	public List<PreparableReloadListener> getListeners()
	{
		return Collections.unmodifiableList(this.listeners);
	}
}
