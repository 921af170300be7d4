package com.zalrovia.blue_skies;

import java.lang.reflect.Field;

/**
 * Reads a table the game keeps privately (static when given a class), to see what the mod put in.
 */
public final class HostTables
{
	private HostTables()
	{
	}

	@SuppressWarnings("unchecked")
	public static <T> T read(Object owner, String name)
	{
		try
		{
			// A Class means a static field of that class; any other value means a field of that
			// object's own class.
			Class<?> type = owner instanceof Class<?> c ? c : owner.getClass();
			// Only fields declared on that class itself are found, not inherited ones.
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner instanceof Class<?> ? null : owner);
		}
		catch (ReflectiveOperationException e)
		{
			// Any reflection failure fails the test instead of being caught as an ordinary
			// exception.
			throw new AssertionError(e);
		}
	}
}
