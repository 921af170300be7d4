/*
 * Draws item entities the normal way, except a BossItemEntity carrying a visible player id, which
 * is drawn only for the client whose own player has that id.
 */
package com.zalrovia.blue_skies.client.renders.entities.misc;

import com.zalrovia.blue_skies.entities.BossItemEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemEntityRenderer;
import net.minecraft.world.entity.item.ItemEntity;

public class BossItemRenderer extends ItemEntityRenderer
{
	public BossItemRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn);
	}

	@Override
	public void m_7392_(ItemEntity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn)
	{
		// A null id puts no limit on who sees the item. A non-null id that differs from the id
		// read through Minecraft.m_91087_().f_91074_ returns early, so neither this renderer nor
		// super draws anything.
		if (entityIn instanceof BossItemEntity bossItem && (bossItem.getVisiblePlayerId() != null && !bossItem.getVisiblePlayerId().equals(Minecraft.m_91087_().f_91074_.m_142081_())))
			return;
		 
		super.m_7392_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
	}
}
