// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.AttachFace: where a button or lever is attached.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum AttachFace implements StringRepresentable
{
	FLOOR("floor"),
	WALL("wall"),
	CEILING("ceiling");

	private final String name;

	private AttachFace(String name)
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
