// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlas: a texture atlas, by its location.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas
{
	private final ResourceLocation location;

	public TextureAtlas(ResourceLocation location)
	{
		this.location = location;
	}

	public ResourceLocation m_118330_()
	{
		return this.location;
	}
}
