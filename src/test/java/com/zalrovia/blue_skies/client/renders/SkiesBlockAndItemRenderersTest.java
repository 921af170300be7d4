package com.zalrovia.blue_skies.client.renders;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.IItemRenderProperties;

/**
 * The renderers the client makes for the items drawn by the mod's item renderer.
 */
class SkiesBlockAndItemRenderersTest
{
	@Test
	void alchemyScrollIsDrawnWithItsModel()
	{
		TestGame.load();
		// The renderer the scroll handed to Forge on the client.
		BlockEntityWithoutLevelRenderer renderer = ((IItemRenderProperties) SkiesItems.alchemy_scroll.getRenderPropertiesInternal()).getItemStackRenderer();
		List<String> drawn = new ArrayList<>();
		// Records every render type asked for and throws the vertices away.
		renderer.m_108829_(new ItemStack(SkiesItems.alchemy_scroll), null, new PoseStack(), renderType ->
		{
			drawn.add(renderType.toString());
			return new VertexConsumer()
			{
			};
		}, 0, 0);
		// Exactly one render type: the scroll is drawn in a single pass with its entity texture.
		assertEquals(List.of("entity_cutout[blue_skies:textures/entity/alchemy_scroll/alchemy_scroll.png]"), drawn);
	}
}
