// Stand-in for Minecraft's net.minecraft.client.renderer.GameRenderer: the frame renderer; no shaders are loaded here.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer
{
	private final Camera mainCamera = new Camera();

	public static ShaderInstance m_172817_()
	{
		return null;
	}

	public static ShaderInstance m_172808_()
	{
		return null;
	}

	public static ShaderInstance m_172829_()
	{
		return null;
	}

	public Camera m_109153_()
	{
		return this.mainCamera;
	}
}
