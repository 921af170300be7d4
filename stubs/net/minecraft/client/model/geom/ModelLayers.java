// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelLayers: vanilla layer names; here only the sign layer of a wood type.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.WoodType;

public class ModelLayers
{
	public static ModelLayerLocation m_171291_(WoodType type)
	{
		// Unlike Minecraft, ignores the wood type.
		return new ModelLayerLocation(new ResourceLocation("minecraft", "sign"), "main");
	}
}
