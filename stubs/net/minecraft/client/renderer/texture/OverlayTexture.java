// Stand-in for Minecraft's net.minecraft.client.renderer.texture.OverlayTexture: the hurt/flash overlay texture, by packed coordinates.
package net.minecraft.client.renderer.texture;

public class OverlayTexture
{
	public static final int f_118083_ = 655360;
}
