// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource: hands out a vertex sink per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource
{
	VertexConsumer m_6299_(RenderType type);
}
