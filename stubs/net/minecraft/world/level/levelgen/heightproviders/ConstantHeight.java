// Stand-in for Minecraft's net.minecraft.world.level.levelgen.heightproviders.ConstantHeight: one fixed height, kept as given.
package net.minecraft.world.level.levelgen.heightproviders;

import net.minecraft.world.level.levelgen.VerticalAnchor;

public class ConstantHeight extends HeightProvider
{
	private final VerticalAnchor value;

	private ConstantHeight(VerticalAnchor value)
	{
		this.value = value;
	}

	public static ConstantHeight m_161956_(VerticalAnchor value)
	{
		return new ConstantHeight(value);
	}
}
