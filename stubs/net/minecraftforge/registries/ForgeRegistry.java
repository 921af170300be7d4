// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistry: keeps its entries in the game's registry of the same name.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V>
{
	private final ResourceLocation name;
	private final Class<? super V> type;
	private final Registry<V> vanilla;

	public ForgeRegistry(ResourceLocation name, Class<? super V> type, Registry<V> vanilla)
	{
		this.name = name;
		this.type = type;
		this.vanilla = vanilla;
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
		if (this.containsKey(key))
			throw new IllegalArgumentException("The name " + key + " has been registered twice in " + this.name);
		Registry.m_122965_(this.vanilla, key, value);
	}

	@Override
	public boolean containsKey(ResourceLocation key)
	{
		return this.vanilla.m_6612_(key).isPresent();
	}

	@Nullable
	@Override
	public V getValue(ResourceLocation key)
	{
		// A missing key gives null here, where Forge's registry gives its default value if it has
		// one.
		return this.vanilla.m_6612_(key).orElse(null);
	}

	@Nullable
	@Override
	public ResourceLocation getKey(V value)
	{
		return this.vanilla.m_7981_(value);
	}

	@Override
	public Collection<V> getValues()
	{
		List<V> values = new ArrayList<>();
		this.vanilla.forEach(values::add);
		return Collections.unmodifiableList(values);
	}

	@Override
	public Iterator<V> iterator()
	{
		return this.getValues().iterator();
	}
}
