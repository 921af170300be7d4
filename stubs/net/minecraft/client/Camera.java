// Stand-in for Minecraft's net.minecraft.client.Camera: the point of view a frame is drawn from, keeping its position.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera
{
	/**
	 * Never set again, unlike the game's camera, which follows the viewer.
	 */
	private Vec3 position = Vec3.f_82478_;

	public Vec3 m_90583_()
	{
		return this.position;
	}
}
