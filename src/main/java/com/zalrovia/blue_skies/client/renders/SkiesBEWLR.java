/*
 * Draws item stacks on the client. The alchemy scroll is drawn with one of two ScrollModel
 * instances, and any block item is drawn by passing a throwaway block entity from getTile to the
 * block entity dispatcher. One shared INSTANCE is built from the Minecraft client's dispatcher and
 * model set when the class loads.
 */
package com.zalrovia.blue_skies.client.renders;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.block_entity.SkyChestBlockEntity;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.misc.ScrollModel;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SkiesBEWLR extends BlockEntityWithoutLevelRenderer
{

	/**
	 * Both arguments are read once at class load, so INSTANCE keeps the dispatcher and model set
	 * that existed at that moment.
	 */
	public static final SkiesBEWLR INSTANCE = new SkiesBEWLR(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());

	private static final ResourceLocation SCROLL_TEXTURE = BlueSkies.locate("textures/entity/alchemy_scroll/alchemy_scroll.png");

	private final BlockEntityRenderDispatcher renderer;
	private final ScrollModel scroll;
	private final ScrollModel foldedScroll;

	private SkiesBEWLR(BlockEntityRenderDispatcher renderer, EntityModelSet models)
	{
		super(renderer, models);
		this.renderer = renderer;
		// Both models bake the same ALCHEMY_SCROLL layer and differ only in the boolean flag, and
		// m_108829_ picks one of them for each stack.
		this.scroll = new ScrollModel(models.m_171103_(SkiesRenderRefs.ALCHEMY_SCROLL), false);
		this.foldedScroll = new ScrollModel(models.m_171103_(SkiesRenderRefs.ALCHEMY_SCROLL), true);
	}

	@Override
	public void m_108829_(ItemStack stack, ItemTransforms.TransformType transform, PoseStack matrixStack, MultiBufferSource buffer, int combinedLight, int combinedOverlay)
	{
		Item item = stack.m_41720_();
		// The alchemy scroll is drawn open while the player casts with it, and rolled up otherwise.
		if (item == SkiesItems.alchemy_scroll)
		{
			LocalPlayer player = Minecraft.m_91087_().f_91074_;
			// Reference comparison means only the exact stack object returned by m_21211_ gets the
			// open model. With no local player, or for any other stack, even an equal copy, the
			// folded model is used.
			ScrollModel model = player != null && player.m_21211_() == stack ? this.scroll : this.foldedScroll;
			model.m_7695_(matrixStack, ItemRenderer.m_115222_(buffer, model.m_103119_(SCROLL_TEXTURE), false, stack.m_41790_()), combinedLight, combinedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
		}
		// Any BlockItem reaches this branch, not only chests, and getTile falls back to a vanilla
		// chest entity for every block it does not match.
		if (item instanceof BlockItem)
		{
			Block block = ((BlockItem) item).m_40614_();
			this.renderer.m_112272_(this.getTile(block), matrixStack, buffer, combinedLight, combinedOverlay);
		}
	}

	/**
	 * Returns a new block entity at BlockPos.f_121853_ with the state from m_49966_ on every call,
	 * and caches nothing.
	 */
	public BlockEntity getTile(Block block)
	{

		// Chest blocks are matched by identity against seven sky chest blocks, and any other
		// ChestBlock falls through to the default.
		if (block instanceof ChestBlock)
		{
			if (block == SkiesBlocks.bluebright_chest)
				return new SkyChestBlockEntity.BluebrightChestBlockEntity(BlockPos.f_121853_, SkiesBlocks.bluebright_chest.m_49966_());
			if (block == SkiesBlocks.starlit_chest)
				return new SkyChestBlockEntity.StarlitChestBlockEntity(BlockPos.f_121853_, SkiesBlocks.starlit_chest.m_49966_());
			if (block == SkiesBlocks.frostbright_chest)
				return new SkyChestBlockEntity.FrostbrightChestBlockEntity(BlockPos.f_121853_, SkiesBlocks.frostbright_chest.m_49966_());
			if (block == SkiesBlocks.lunar_chest)
				return new SkyChestBlockEntity.LunarChestBlockEntity(BlockPos.f_121853_, SkiesBlocks.lunar_chest.m_49966_());
			if (block == SkiesBlocks.dusk_chest)
				return new SkyChestBlockEntity.DuskChestBlockEntity(BlockPos.f_121853_, SkiesBlocks.dusk_chest.m_49966_());
			if (block == SkiesBlocks.maple_chest)
				return new SkyChestBlockEntity.MapleChestBlockEntity(BlockPos.f_121853_, SkiesBlocks.maple_chest.m_49966_());
			if (block == SkiesBlocks.cherry_chest)
				return new SkyChestBlockEntity.CherryChestBlockEntity(BlockPos.f_121853_, SkiesBlocks.cherry_chest.m_49966_());
		}

		// Every block that reaches this line, chest or not, yields a ChestBlockEntity built on
		// Blocks.f_50087_.
		return new ChestBlockEntity(BlockPos.f_121853_, Blocks.f_50087_.m_49966_());
	}

}
