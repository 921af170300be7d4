// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.Half: the top or bottom half of a stair or trapdoor.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum Half implements StringRepresentable
{
	TOP("top"),
	BOTTOM("bottom");

	private final String name;

	private Half(String name)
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
