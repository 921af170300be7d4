// Stand-in for Minecraft's net.minecraft.client.resources.model.Material: a texture on a named atlas.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public class Material
{
	private final ResourceLocation atlasLocation;
	private final ResourceLocation texture;

	public Material(ResourceLocation atlasLocation, ResourceLocation texture)
	{
		this.atlasLocation = atlasLocation;
		this.texture = texture;
	}
}
