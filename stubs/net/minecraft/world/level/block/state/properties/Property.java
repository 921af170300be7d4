// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.Property: a named block-state property with its possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.Optional;

import net.minecraft.util.StringRepresentable;

public abstract class Property<T extends Comparable<T>>
{
	private final String name;
	private final Class<T> clazz;

	protected Property(String name, Class<T> clazz)
	{
		this.name = name;
		this.clazz = clazz;
	}

	public String m_61708_()
	{
		return this.name;
	}

	public Class<T> m_61709_()
	{
		return this.clazz;
	}

	public abstract Collection<T> m_6908_();

	/**
	 * A value as block state files and loot tables write it.
	 */
	public String getName(T value)
	{
		return value instanceof StringRepresentable named ? named.m_7912_() : value.toString();
	}

	public abstract Optional<T> m_6215_(String name);

	@Override
	public boolean equals(Object other)
	{
		return this == other || other instanceof Property<?> property && this.clazz.equals(property.clazz) && this.name.equals(property.name) && this.m_6908_().equals(property.m_6908_());
	}

	@Override
	public int hashCode()
	{
		return 31 * this.clazz.hashCode() + this.name.hashCode();
	}

	@Override
	public String toString()
	{
		// Only the name here; Minecraft's string also lists the value class and possible values.
		return this.name;
	}
}
