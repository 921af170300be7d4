// Stand-in for Minecraft's net.minecraft.core.MappedRegistry: a registry that entries are added to.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class MappedRegistry<T> extends Registry<T>
{
	public MappedRegistry(ResourceKey<? extends Registry<T>> key)
	{
		super(key);
	}
}
