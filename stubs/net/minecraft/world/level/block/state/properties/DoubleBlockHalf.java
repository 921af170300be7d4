// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.DoubleBlockHalf: the upper or lower half of a two-block-tall block.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum DoubleBlockHalf implements StringRepresentable
{
	UPPER("upper"),
	LOWER("lower");

	private final String name;

	private DoubleBlockHalf(String name)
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
