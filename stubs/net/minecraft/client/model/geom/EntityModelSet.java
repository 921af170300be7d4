// Stand-in for Minecraft's net.minecraft.client.model.geom.EntityModelSet: the layer definitions by location, baked on request; loaded anew on each resource load.
package net.minecraft.client.model.geom;

import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet
{
	private final Map<ModelLayerLocation, LayerDefinition> roots;

	/**
	 * Is a comment needed?
	 */
	public EntityModelSet(Map<ModelLayerLocation, LayerDefinition> roots)
	{
		this.roots = roots;
	}

	public void load(Map<ModelLayerLocation, LayerDefinition> roots)
	{
		this.roots.clear();
		this.roots.putAll(roots);
	}

	public ModelPart m_171103_(ModelLayerLocation location)
	{
		LayerDefinition definition = this.roots.get(location);
		if (definition == null)
			throw new IllegalArgumentException("No model for layer " + location);
		return definition.m_171564_();
	}
}
