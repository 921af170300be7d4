// Stand-in for Mojang's com.mojang.blaze3d.vertex.VertexConsumer: a vertex sink; nothing is drawn here.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;

/**
 * Every call here is dropped; the game's consumers write the vertex data.
 */
public interface VertexConsumer
{
	default VertexConsumer m_5483_(double x, double y, double z)
	{
		return this;
	}

	default VertexConsumer m_85982_(Matrix4f matrix, float x, float y, float z)
	{
		return this;
	}

	default VertexConsumer m_7421_(float u, float v)
	{
		return this;
	}

	default VertexConsumer m_85950_(float red, float green, float blue, float alpha)
	{
		return this;
	}

	default VertexConsumer m_85969_(int packedLight)
	{
		return this;
	}

	default void m_5752_()
	{
	}
}
