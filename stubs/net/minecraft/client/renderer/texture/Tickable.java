// Stand-in for Minecraft's net.minecraft.client.renderer.texture.Tickable: something ticked by the client.
package net.minecraft.client.renderer.texture;

public interface Tickable
{
	void m_7673_();
}
