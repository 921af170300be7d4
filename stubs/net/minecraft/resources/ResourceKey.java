// Stand-in for Minecraft's net.minecraft.resources.ResourceKey: a name within a registry, one shared instance per name.
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.minecraft.core.Registry;

public class ResourceKey<T>
{
	private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
	private static final ResourceLocation ROOT = new ResourceLocation("root");
	private final ResourceLocation registryName;
	private final ResourceLocation location;

	private ResourceKey(ResourceLocation registryName, ResourceLocation location)
	{
		this.registryName = registryName;
		this.location = location;
	}

	public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location)
	{
		return create(registry.location, location);
	}

	public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location)
	{
		return create(ROOT, location);
	}

	@SuppressWarnings("unchecked")
	private static <T> ResourceKey<T> create(ResourceLocation registryName, ResourceLocation location)
	{
		return (ResourceKey<T>) VALUES.computeIfAbsent(registryName + ":" + location, name -> new ResourceKey<>(registryName, location));
	}

	public ResourceLocation getRegistryName()
	{
		return this.registryName;
	}

	public ResourceLocation m_135782_()
	{
		return this.location;
	}

	@Override
	public String toString()
	{
		return "ResourceKey[" + this.registryName + " / " + this.location + "]";
	}
}
