// Stand-in for Minecraft's net.minecraft.client.renderer.block.BlockModelShaper: names the model of a block state after its block.
package net.minecraft.client.renderer.block;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class BlockModelShaper
{
	public static ModelResourceLocation m_110895_(BlockState state)
	{
		ResourceLocation name = state.m_60734_().getRegistryName();
		return new ModelResourceLocation(name == null ? new ResourceLocation("air") : name, "");
	}
}
