// Stand-in for Forge's net.minecraftforge.event.AttachCapabilitiesEvent: posted when an object is made, collects the capabilities mods attach to it.
package net.minecraftforge.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.GenericEvent;

public class AttachCapabilitiesEvent<T> extends GenericEvent<T>
{
	private final T obj;
	private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();

	public AttachCapabilitiesEvent(Class<T> type, T obj)
	{
		super(type);
		this.obj = obj;
	}

	public T getObject()
	{
		return this.obj;
	}

	/**
	 * A repeated key quietly replaces the earlier provider in this stub, unlike Forge, which
	 * throws an IllegalStateException.
	 */
	public void addCapability(ResourceLocation key, ICapabilityProvider cap)
	{
		this.caps.put(key, cap);
	}

	public Map<ResourceLocation, ICapabilityProvider> getCapabilities()
	{
		return Collections.unmodifiableMap(this.caps);
	}
}
