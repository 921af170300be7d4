/*
 * Maps each village biome variant to the lowercase string used in pool paths and chest marker
 * names, with from() as the reverse lookup.
 */
package com.zalrovia.blue_skies.world.general_features.structures.villages;

import javax.annotation.Nullable;

public enum SkiesVillageBiomes
{
	CALMING_SKIES("calming_skies"),
	BRIGHTLANDS("brightlands"),
	SLUSHLANDS("slushlands"),
	SHADED_WOODLANDS("shaded_woodlands"),
	SUNSET_MAPLE_FOREST("sunset_maple_forest"),
	CRYSTAL_DUNES("crystal_dunes");

	private final String name;

	private SkiesVillageBiomes(String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return this.name;
	}

	@Nullable
	public static SkiesVillageBiomes from(String name)
	{
		// A linear scan over all six constants; an unknown name, or null, returns null.
		for (var value : values())
		{
			if (value.name.equals(name))
				return value;
		}

		return null;
	}
}
