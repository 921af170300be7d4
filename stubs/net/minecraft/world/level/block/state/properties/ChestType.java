// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.ChestType: whether a chest is single or which half of a double chest it is.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum ChestType implements StringRepresentable
{
	SINGLE("single"),
	LEFT("left"),
	RIGHT("right");

	private final String name;

	private ChestType(String name)
	{
		this.name = name;
	}

	@Override
	public String m_7912_()
	{
		return this.name;
	}

	@Override
	public String toString()
	{
		return this.name;
	}
}
