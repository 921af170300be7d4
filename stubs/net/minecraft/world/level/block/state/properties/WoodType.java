// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.WoodType: a named wood type, kept in the set of registered types.
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashSet;
import java.util.Set;

public class WoodType
{
	private static final Set<WoodType> VALUES = new LinkedHashSet<>();
	private final String name;

	public WoodType(String name)
	{
		this.name = name;
	}

	public static WoodType m_61844_(WoodType type)
	{
		VALUES.add(type);
		return type;
	}
}
