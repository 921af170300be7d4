// Stand-in for Minecraft's net.minecraft.core.SectionPos: the position of a 16x16x16 section.
package net.minecraft.core;

public class SectionPos extends Vec3i
{
	SectionPos(int x, int y, int z)
	{
		super(x, y, z);
	}

	public static SectionPos m_123199_(BlockPos pos)
	{
		return new SectionPos(pos.m_123341_() >> 4, pos.m_123342_() >> 4, pos.m_123343_() >> 4);
	}
}
