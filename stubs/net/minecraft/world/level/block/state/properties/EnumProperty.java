// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.EnumProperty: a block-state property over the constants of an enum.
package net.minecraft.world.level.block.state.properties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.util.StringRepresentable;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T>
{
	private final List<T> values;

	protected EnumProperty(String name, Class<T> clazz, Collection<T> values)
	{
		super(name, clazz);
		this.values = new ArrayList<>(values);
	}

	public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61587_(String name, Class<T> clazz)
	{
		return m_61594_(name, clazz, value -> true);
	}

	public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61594_(String name, Class<T> clazz, Predicate<T> filter)
	{
		return new EnumProperty<>(name, clazz, Arrays.stream(clazz.getEnumConstants()).filter(filter).toList());
	}

	@Override
	public Collection<T> m_6908_()
	{
		return this.values;
	}

	@Override
	public Optional<T> m_6215_(String name)
	{
		return this.values.stream().filter(value -> value.m_7912_().equals(name)).findFirst();
	}
}
