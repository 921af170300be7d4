// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderer: an entity's renderer, keeping its dispatcher and shadow size; drawing does nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity>
{
	protected final EntityRenderDispatcher f_114476_;
	protected float f_114477_;

	protected EntityRenderer(EntityRendererProvider.Context context)
	{
		this.f_114476_ = context.entityRenderDispatcher;
	}

	public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight)
	{
	}

	public abstract ResourceLocation m_5478_(T entity);

	/**
	 * Always false in this stub; Minecraft decides from the entity's custom name settings.
	 */
	protected boolean m_6512_(T entity)
	{
		return false;
	}
}
