package com.zalrovia.blue_skies.client.renders;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.block_entity.SkyChestBlockEntity;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.registries.SkiesBlockEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.fml.loading.FMLLauncher;

/**
 * The renderers the client makes for the chests and for the items drawn by the mod's item renderer.
 */
class SkiesBlockAndItemRenderersTest
{
	@Test
	@SuppressWarnings("unchecked")
	void chestsAreDrawnWithTheirWoodsHalves()
	{
		TestGame.load();
		SkyChestRenderer<SkyChestBlockEntity> renderer = (SkyChestRenderer<SkyChestBlockEntity>) FMLLauncher.BLOCK_ENTITY_RENDERERS.get(SkiesBlockEntityTypes.LUNAR_CHEST);
		SkyChestBlockEntity lunar = new SkyChestBlockEntity.LunarChestBlockEntity(BlockPos.f_121853_, SkiesBlocks.lunar_chest.m_49966_());
		assertEquals(List.of(SkiesRenderRefs.LUNAR_CHEST_LOCATION, SkiesRenderRefs.LUNAR_CHEST_LOCATION_LEFT, SkiesRenderRefs.LUNAR_CHEST_LOCATION_RIGHT), List.of(renderer.getMaterial(lunar, ChestType.SINGLE), renderer.getMaterial(lunar, ChestType.LEFT), renderer.getMaterial(lunar, ChestType.RIGHT)));
		SkyChestBlockEntity cherry = new SkyChestBlockEntity.CherryChestBlockEntity(BlockPos.f_121853_, SkiesBlocks.cherry_chest.m_49966_());
		assertEquals(SkiesRenderRefs.CHERRY_CHEST_LOCATION_LEFT, renderer.getMaterial(cherry, ChestType.LEFT));
	}

	@Test
	void alchemyScrollIsDrawnWithItsModel()
	{
		TestGame.load();
		// The renderer the scroll handed to Forge on the client.
		BlockEntityWithoutLevelRenderer renderer = ((IItemRenderProperties) SkiesItems.alchemy_scroll.getRenderPropertiesInternal()).getItemStackRenderer();
		List<String> drawn = new ArrayList<>();
		renderer.m_108829_(new ItemStack(SkiesItems.alchemy_scroll), null, new PoseStack(), renderType ->
		{
			drawn.add(renderType.toString());
			return new VertexConsumer()
			{
			};
		}, 0, 0);
		assertEquals(List.of("entity_cutout[blue_skies:textures/entity/alchemy_scroll/alchemy_scroll.png]"), drawn);
	}
}
