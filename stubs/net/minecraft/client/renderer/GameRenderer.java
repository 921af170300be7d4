// Stand-in for Minecraft's net.minecraft.client.renderer.GameRenderer: the frame renderer; no shaders are loaded here.
package net.minecraft.client.renderer;

public class GameRenderer
{
	public static ShaderInstance m_172817_()
	{
		return null;
	}
}
