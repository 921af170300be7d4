// Stand-in for Minecraft's net.minecraft.client.gui.components.ImageButton: a button drawn from a texture, keeping its texture offsets.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;

/**
 * Keeps its texture offsets but draws nothing, unlike Minecraft, which blits the button from that
 * texture.
 */
public class ImageButton extends Button
{
	private final ResourceLocation resourceLocation;
	private final int xTexStart;
	private final int yTexStart;
	private final int yDiffTex;

	public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation resourceLocation, Button.OnPress onPress)
	{
		super(x, y, width, height, TextComponent.f_131282_, onPress);
		this.xTexStart = xTexStart;
		this.yTexStart = yTexStart;
		this.yDiffTex = yDiffTex;
		this.resourceLocation = resourceLocation;
	}

	public void m_94278_(int x, int y)
	{
		this.f_93620_ = x;
		this.f_93621_ = y;
	}
}
