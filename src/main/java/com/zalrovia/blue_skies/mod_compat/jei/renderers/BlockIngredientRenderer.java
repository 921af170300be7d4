package com.zalrovia.blue_skies.mod_compat.jei.renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import java.util.List;

import javax.annotation.Nullable;

import mezz.jei.api.ingredients.IIngredientRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Draws a block state in a 16x16 slot the way a block item looks in an inventory: a small cube
 * seen from above at an angle.
 */
public class BlockIngredientRenderer implements IIngredientRenderer<BlockState>
{
	@Override
	public void render(PoseStack poseStack, int xPosition, int yPosition, @Nullable BlockState ingredient)
	{
		// JEI may hand over no ingredient; nothing is drawn then and the pose stack is left
		// untouched.
		if (ingredient == null)
			return;

		Minecraft mc = Minecraft.m_91087_();
		MultiBufferSource.BufferSource buffer = mc.m_91269_().m_110104_();

		poseStack.m_85836_();
		// The model is drawn around the slot's centre and flipped, since screen y grows downward.
		poseStack.m_85837_(xPosition + 8.0D, yPosition + 8.0D, 100.0D);
		poseStack.m_85841_(10.0F, -10.0F, 10.0F);
		poseStack.m_85845_(Vector3f.f_122223_.m_122240_(30.0F));
		poseStack.m_85845_(Vector3f.f_122225_.m_122240_(225.0F));
		// Read upward for the model: this half-block shift comes first, centring the unit cube on
		// the origin so the two turns above swing it about its middle.
		poseStack.m_85837_(-0.5D, -0.5D, -0.5D);
		// Full brightness, since a slot has no light of its own.
		mc.m_91289_().m_110912_(ingredient, poseStack, buffer, 15728880, OverlayTexture.f_118083_);
		buffer.m_109911_();
		poseStack.m_85849_();
	}

	@Override
	public List<Component> getTooltip(BlockState ingredient, TooltipFlag tooltipFlag)
	{
		// Same text as the helper's display name; only the block is named, never the state.
		return List.of(new TranslatableComponent(ingredient.m_60734_().m_7705_()));
	}
}
