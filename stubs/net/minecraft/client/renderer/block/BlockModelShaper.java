// Stand-in for Minecraft's net.minecraft.client.renderer.block.BlockModelShaper: names the model of a block state after its block, with its property values as the variant.
package net.minecraft.client.renderer.block;

import java.util.stream.Collectors;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class BlockModelShaper
{
	public static ModelResourceLocation m_110895_(BlockState state)
	{
		ResourceLocation name = state.m_60734_().getRegistryName();
		// As the game: "name=value" pairs in name order, so each state has its own model location.
		String variant = state.m_61148_().entrySet().stream().map(e -> e.getKey().m_61708_() + "=" + e.getValue().toString().toLowerCase()).sorted().collect(Collectors.joining(","));
		return new ModelResourceLocation(name == null ? new ResourceLocation("air") : name, variant);
	}
}
