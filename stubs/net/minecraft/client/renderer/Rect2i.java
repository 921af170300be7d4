// Stand-in for Minecraft's net.minecraft.client.renderer.Rect2i: a screen rectangle.
package net.minecraft.client.renderer;

public class Rect2i
{
	private final int xPos;
	private final int yPos;
	private final int width;
	private final int height;

	public Rect2i(int xPos, int yPos, int width, int height)
	{
		this.xPos = xPos;
		this.yPos = yPos;
		this.width = width;
		this.height = height;
	}
}
