// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ItemEntityRenderer: draws dropped items, which does nothing here.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.InventoryMenu;

public class ItemEntityRenderer extends EntityRenderer<ItemEntity>
{
	public ItemEntityRenderer(EntityRendererProvider.Context context)
	{
		super(context);
		this.f_114477_ = 0.15F;
	}

	/**
	 * Draws nothing here; Minecraft renders the dropped stack's item model, bobbing and spinning.
	 */
	@Override
	public void m_7392_(ItemEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight)
	{
	}

	@Override
	public ResourceLocation m_5478_(ItemEntity entity)
	{
		return InventoryMenu.f_39692_;
	}
}
