// Stand-in for Mojang's com.mojang.blaze3d.vertex.Tesselator: the shared buffer for drawing shapes directly; drawing does nothing here.
package com.mojang.blaze3d.vertex;

public class Tesselator
{
	private static final Tesselator INSTANCE = new Tesselator();
	private final BufferBuilder builder = new BufferBuilder();

	public static Tesselator m_85913_()
	{
		return INSTANCE;
	}

	public BufferBuilder m_85915_()
	{
		return this.builder;
	}

	public void m_85914_()
	{
	}
}
