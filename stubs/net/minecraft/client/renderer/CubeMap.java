// Stand-in for Minecraft's net.minecraft.client.renderer.CubeMap: a panorama's six textures by base name.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class CubeMap
{
	private final ResourceLocation[] images = new ResourceLocation[6];

	public CubeMap(ResourceLocation baseImageLocation)
	{
		for (int i = 0; i < 6; ++i)
			this.images[i] = new ResourceLocation(baseImageLocation.m_135827_(), baseImageLocation.m_135815_() + "_" + i + ".png");
	}
}
