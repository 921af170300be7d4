// Stand-in for Mojang's com.mojang.blaze3d.vertex.VertexFormat: the layout of a vertex, and the shape its vertices make.
package com.mojang.blaze3d.vertex;

public class VertexFormat
{
	public enum Mode
	{
		QUADS
	}
}
