// Stand-in for Minecraft's net.minecraft.client.renderer.RenderBuffers: the client's shared vertex buffers; nothing is drawn here.
package net.minecraft.client.renderer;

public class RenderBuffers
{
	private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

	public MultiBufferSource.BufferSource m_110104_()
	{
		return this.bufferSource;
	}
}
