// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlas: a texture atlas, by its location, with the names of the sprites stitched into it.
package net.minecraft.client.renderer.texture;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas
{
	private final ResourceLocation location;
	private final Set<ResourceLocation> sprites = new HashSet<>();

	public TextureAtlas(ResourceLocation location)
	{
		this.location = location;
	}

	public ResourceLocation m_118330_()
	{
		return this.location;
	}

	public Set<ResourceLocation> sprites()
	{
		return this.sprites;
	}
}
