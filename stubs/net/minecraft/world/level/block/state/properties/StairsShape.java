// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.StairsShape: the shape of a stair.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

/**
 * Only straight exists here; the game also has four corner shapes.
 */
public enum StairsShape implements StringRepresentable
{
	STRAIGHT("straight");

	private final String name;

	private StairsShape(String name)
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
