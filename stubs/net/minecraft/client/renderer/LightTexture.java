// Stand-in for Minecraft's net.minecraft.client.renderer.LightTexture: the light map texture; nothing is computed here.
package net.minecraft.client.renderer;

public class LightTexture
{
	public void m_109896_()
	{
	}

	public void m_109891_()
	{
	}
}
