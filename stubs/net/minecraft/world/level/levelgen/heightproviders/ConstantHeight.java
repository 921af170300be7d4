// Stand-in for Minecraft's net.minecraft.world.level.levelgen.heightproviders.ConstantHeight: one fixed height.
package net.minecraft.world.level.levelgen.heightproviders;

import java.util.Random;

import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.WorldGenerationContext;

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

	@Override
	public int sample(Random random, WorldGenerationContext context)
	{
		return this.value.m_142322_(context);
	}
}
