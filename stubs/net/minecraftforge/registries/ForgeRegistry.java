// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistry: keeps entries by name, in the order they came.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V>
{
	private final ResourceLocation name;
	private final Class<? super V> type;
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

	public ForgeRegistry(ResourceLocation name, Class<? super V> type)
	{
		this.name = name;
		this.type = type;
	}

	public Class<? super V> getRegistrySuperType()
	{
		return this.type;
	}

	@Override
	public ResourceLocation getRegistryName()
	{
		return this.name;
	}

	@Override
	public void register(V value)
	{
		ResourceLocation key = value.getRegistryName();
		if (key == null)
			throw new IllegalArgumentException("Can't use a null-name for the registry, object " + value);
		if (this.entries.containsKey(key))
			throw new IllegalArgumentException("The name " + key + " has been registered twice in " + this.name);
		this.entries.put(key, value);
	}

	@Override
	public boolean containsKey(ResourceLocation key)
	{
		return this.entries.containsKey(key);
	}

	@Nullable
	@Override
	public V getValue(ResourceLocation key)
	{
		return this.entries.get(key);
	}

	@Nullable
	@Override
	public ResourceLocation getKey(V value)
	{
		ResourceLocation key = value.getRegistryName();
		return key != null && this.entries.get(key) == value ? key : null;
	}

	@Override
	public Collection<V> getValues()
	{
		return Collections.unmodifiableCollection(this.entries.values());
	}

	@Override
	public Iterator<V> iterator()
	{
		return this.getValues().iterator();
	}
}
