// Stand-in for Mojang's com.mojang.blaze3d.vertex.DefaultVertexFormat: the vertex layouts the game draws with.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat
{
	public static final VertexFormat f_85813_ = new VertexFormat();
	public static final VertexFormat f_85814_ = new VertexFormat();
	public static final VertexFormat f_85817_ = new VertexFormat();
}
