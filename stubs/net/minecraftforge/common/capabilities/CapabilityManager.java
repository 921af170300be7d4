// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityManager: gives the one capability of each type.
package net.minecraftforge.common.capabilities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CapabilityManager
{
	private static final Map<String, Capability<?>> CAPABILITIES = new ConcurrentHashMap<>();

	public static <T> Capability<T> get(CapabilityToken<T> type)
	{
		return get(type.getType());
	}

	@SuppressWarnings("unchecked")
	static <T> Capability<T> get(String name)
	{
		return (Capability<T>) CAPABILITIES.computeIfAbsent(name, Capability::new);
	}
}
