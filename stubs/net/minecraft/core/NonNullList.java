// Stand-in for Minecraft's net.minecraft.core.NonNullList: a list that refuses nulls, filled with a default.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E>
{
	private final List<E> list;
	private final E defaultValue;

	protected NonNullList(List<E> list, E defaultValue)
	{
		this.list = list;
		this.defaultValue = defaultValue;
	}

	public static <E> NonNullList<E> m_122779_()
	{
		return new NonNullList<>(new ArrayList<>(), null);
	}

	@SafeVarargs
	public static <E> NonNullList<E> m_122783_(E defaultValue, E... values)
	{
		return new NonNullList<>(Arrays.asList(values), defaultValue);
	}

	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> m_122780_(int size, E defaultValue)
	{
		Objects.requireNonNull(defaultValue);
		Object[] values = new Object[size];
		Arrays.fill(values, defaultValue);
		return new NonNullList<>(Arrays.asList((E[]) values), defaultValue);
	}

	@Override
	public E get(int index)
	{
		return this.list.get(index);
	}

	@Override
	public E set(int index, E value)
	{
		return this.list.set(index, Objects.requireNonNull(value));
	}

	@Override
	public void add(int index, E value)
	{
		this.list.add(index, Objects.requireNonNull(value));
	}

	@Override
	public E remove(int index)
	{
		return this.list.remove(index);
	}

	@Override
	public void clear()
	{
		if (this.defaultValue == null)
			this.list.clear();
		else
			for (int i = 0; i < this.size(); i++)
			this.set(i, this.defaultValue);
	}

	@Override
	public int size()
	{
		return this.list.size();
	}
}
