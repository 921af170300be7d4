// Stand-in for Minecraft's net.minecraft.client.resources.model.ModelManager: the baked models by name; none are loaded here.
package net.minecraft.client.resources.model;

public class ModelManager
{
	public BakedModel m_119422_(ModelResourceLocation location)
	{
		return null;
	}
}
