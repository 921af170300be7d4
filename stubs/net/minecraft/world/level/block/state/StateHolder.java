// Stand-in for Minecraft's net.minecraft.world.level.block.state.StateHolder: one combination of property values; setValue hands back the sibling state.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import com.google.common.collect.ImmutableMap;

import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S>
{
	protected final O f_61112_;
	private final ImmutableMap<Property<?>, Comparable<?>> values;
	private Map<Map<Property<?>, Comparable<?>>, S> siblings;

	protected StateHolder(O owner, ImmutableMap<Property<?>, Comparable<?>> values)
	{
		this.f_61112_ = owner;
		this.values = values;
	}

	void setSiblings(Map<Map<Property<?>, Comparable<?>>, S> siblings)
	{
		this.siblings = siblings;
	}

	public Collection<Property<?>> m_61147_()
	{
		return this.values.keySet();
	}

	public <T extends Comparable<T>> boolean m_61138_(Property<T> property)
	{
		return this.values.containsKey(property);
	}

	public <T extends Comparable<T>> T m_61143_(Property<T> property)
	{
		Comparable<?> value = this.values.get(property);
		if (value == null)
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.f_61112_);
		return property.m_61709_().cast(value);
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value)
	{
		if (!this.values.containsKey(property))
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.f_61112_);
		if (!property.m_6908_().contains(value))
			throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.f_61112_ + ", it is not an allowed value");
		if (this.values.get(property).equals(value))
			return (S) this;
		Map<Property<?>, Comparable<?>> wanted = new HashMap<>(this.values);
		wanted.put(property, value);
		return this.siblings.get(wanted);
	}

	public ImmutableMap<Property<?>, Comparable<?>> m_61148_()
	{
		return this.values;
	}

	@Override
	public String toString()
	{
		// Gives the map's own form, such as owner{lit=false, level=0}, where Minecraft writes
		// owner[lit=false,level=0].
		return this.f_61112_ + (this.values.isEmpty() ? "" : this.values.toString());
	}
}
