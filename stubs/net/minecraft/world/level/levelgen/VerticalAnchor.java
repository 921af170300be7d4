// Stand-in for Minecraft's net.minecraft.world.level.levelgen.VerticalAnchor: a y level, absolute or relative to the world's bottom or top.
package net.minecraft.world.level.levelgen;

import java.util.function.ToIntFunction;

public class VerticalAnchor
{
	private final ToIntFunction<WorldGenerationContext> resolver;

	private VerticalAnchor(ToIntFunction<WorldGenerationContext> resolver)
	{
		this.resolver = resolver;
	}

	public static VerticalAnchor m_158922_(int y)
	{
		return new VerticalAnchor(context -> y);
	}

	public static VerticalAnchor m_158930_(int offset)
	{
		return new VerticalAnchor(context -> context.m_142201_() + offset);
	}

	public static VerticalAnchor m_158935_(int offset)
	{
		return new VerticalAnchor(context -> context.m_142201_() + context.m_142208_() - 1 - offset);
	}

	public static VerticalAnchor m_158921_()
	{
		return m_158930_(0);
	}

	public static VerticalAnchor m_158929_()
	{
		return m_158935_(0);
	}

	public int m_142322_(WorldGenerationContext context)
	{
		return this.resolver.applyAsInt(context);
	}
}
