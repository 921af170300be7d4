/*
 * Fixed set of dungeon types, each carrying an int id from 0 to 6 that getFromId maps back to its
 * constant.
 */
package com.zalrovia.blue_skies.entities.util;

public enum SkiesDungeonType
{
	NONE(0), BLINDING(1), NATURE(2), POISON(3), AQUATIC(4), LIFE(5), RUNIC(6);

	private final int id;

	private SkiesDungeonType(int idIn)
	{
		this.id = idIn;
	}

	public static SkiesDungeonType getFromId(int idIn)
	{
		for (SkiesDungeonType typeIn : values())
			if (idIn == typeIn.id)
				return typeIn;
		// Ids outside 0..6 match no constant, so callers get null.
		return null;
	}

	public int getId()
	{
		return this.id;
	}
}
