package com.zalrovia.structure_gel.api.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Shorthands for building and filling collections.
 */
public class GelCollectors
{
	/**
	 * Builds a map from alternating keys and values, kept in the order given. A repeated key keeps
	 * the value given last. The map can still be changed afterwards.
	 */
	@SuppressWarnings("unchecked")
	public static <K, V> Map<K, V> mapOf(Object... keysAndValues)
	{
		Map<K, V> map = new LinkedHashMap<>();
		// The arguments must come in pairs. An odd count throws on the last key. The casts are
		// unchecked, so a wrong type only fails when an entry is read.
		for (int i = 0; i < keysAndValues.length; i += 2)
			map.put((K) keysAndValues[i], (V) keysAndValues[i + 1]);
		return map;
	}

	/**
	 * Adds the value to a set the game keeps, such as the items villagers pick up.
	 */
	public static <T> void addToSet(Set<T> set, T value)
	{
		// The set must accept changes; an unmodifiable one throws here.
		set.add(value);
	}

	/**
	 * Puts the entry into a map the game keeps, replacing any value the key had.
	 */
	public static <K, V> void addToMap(Map<K, V> map, K key, V value)
	{
		// The map must accept changes; an unmodifiable one throws here.
		map.put(key, value);
	}
}
