// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.SlabType: the top or bottom half of a block a slab fills, or both.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum SlabType implements StringRepresentable
{
	TOP("top"),
	BOTTOM("bottom"),
	DOUBLE("double");

	private final String name;

	private SlabType(String name)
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
