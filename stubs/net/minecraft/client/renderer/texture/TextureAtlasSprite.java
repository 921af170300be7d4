// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlasSprite: one sprite on a texture atlas, by name.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite
{
	private final ResourceLocation name;

	public TextureAtlasSprite(ResourceLocation name)
	{
		this.name = name;
	}
}
