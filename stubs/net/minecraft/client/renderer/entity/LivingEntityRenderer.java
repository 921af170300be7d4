// Stand-in for Minecraft's net.minecraft.client.renderer.entity.LivingEntityRenderer: a living entity's renderer, keeping its model and layers; drawing does nothing.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M>
{
	protected M f_115290_;
	protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius)
	{
		super(context);
		this.f_115290_ = model;
		this.f_114477_ = shadowRadius;
	}

	public final boolean m_115326_(RenderLayer<T, M> layer)
	{
		return this.f_115291_.add(layer);
	}

	@Override
	public M m_7200_()
	{
		return this.f_115290_;
	}

	/**
	 * Empty here; Minecraft rotates the pose by the body's yaw.
	 */
	protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks)
	{
	}

	protected float m_6930_(T entity, float partialTicks)
	{
		return (float) entity.f_19797_ + partialTicks;
	}

	protected float m_6441_(T entity)
	{
		return 90.0F;
	}

	protected void m_7546_(T entity, PoseStack poseStack, float partialTicks)
	{
	}

	/**
	 * Ignores translucent and glowing; Minecraft then gives a translucent or outline type.
	 */
	protected RenderType m_7225_(T entity, boolean bodyVisible, boolean translucent, boolean glowing)
	{
		return bodyVisible ? this.f_115290_.m_103119_(this.m_5478_(entity)) : null;
	}
}
