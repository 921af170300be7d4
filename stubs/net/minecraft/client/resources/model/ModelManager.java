// Stand-in for Minecraft's net.minecraft.client.resources.model.ModelManager: the texture atlases, and the baked models by name (a plain model for each one asked for, the missing model for the rest).
package net.minecraft.client.resources.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

public class ModelManager
{
	private final Map<ResourceLocation, TextureAtlas> atlases = new HashMap<>();
	private final Map<ResourceLocation, BakedModel> bakedRegistry = new HashMap<>();
	private final BakedModel missingModel = new BakedModel()
	{
	};

	public BakedModel m_119422_(ModelResourceLocation location)
	{
		return this.bakedRegistry.getOrDefault(location, this.missingModel);
	}

	/**
	 * Makes an atlas for any unknown location here, unlike the game.
	 */
	public TextureAtlas getAtlas(ResourceLocation location)
	{
		return this.atlases.computeIfAbsent(location, TextureAtlas::new);
	}

	/**
	 * As a resource load does: the models asked for are baked anew; the baked models by name go to
	 * the bake event, where mods may swap them.
	 */
	public Map<ResourceLocation, BakedModel> bake(Collection<ResourceLocation> models)
	{
		this.bakedRegistry.clear();
		for (ResourceLocation model : models)
			this.bakedRegistry.put(model, new BakedModel()
			{
			});
		return this.bakedRegistry;
	}
}
