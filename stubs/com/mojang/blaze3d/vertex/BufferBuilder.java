// Stand-in for Mojang's com.mojang.blaze3d.vertex.BufferBuilder: a vertex sink begun with a shape mode and vertex format; nothing is kept here.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer
{
	/**
	 * Never fails here; the game throws on a second begin.
	 */
	public void m_166779_(VertexFormat.Mode mode, VertexFormat format)
	{
	}
}
