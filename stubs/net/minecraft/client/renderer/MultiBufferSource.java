// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource: hands out a vertex sink per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource
{
	VertexConsumer m_6299_(RenderType type);

	public static class BufferSource implements MultiBufferSource
	{
		private static final VertexConsumer SINK = new VertexConsumer()
		{
		};

		/**
		 * One sink for every type here, unlike the game's buffer per type.
		 */
		@Override
		public VertexConsumer m_6299_(RenderType type)
		{
			return SINK;
		}

		public void m_109911_()
		{
		}
	}
}
