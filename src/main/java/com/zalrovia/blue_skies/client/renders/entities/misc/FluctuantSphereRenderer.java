/*
 * The render method of this renderer for FluctuantSphereEntity is empty and does not call super,
 * so nothing is drawn through it. The texture method still returns the sphere texture location.
 */
package com.zalrovia.blue_skies.client.renders.entities.misc;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.entities.projectile.FluctuantSphereEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FluctuantSphereRenderer<T extends FluctuantSphereEntity> extends EntityRenderer<T>
{
	private static final ResourceLocation SPHERE_TEXTURE = BlueSkies.locate("textures/entity/summoner/fluctuant_sphere.png");

	public FluctuantSphereRenderer(EntityRendererProvider.Context context)
	{
		super(context);
	}

	/**
	 * Neither a model nor the base render is drawn here.
	 */
	@Override
	public void m_7392_(T entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn)
	{

	}

	/**
	 * Declared for any FluctuantSphereEntity, not only T, and always returns the same location.
	 */
	@Override
	public ResourceLocation m_5478_(FluctuantSphereEntity entity)
	{
		return SPHERE_TEXTURE;
	}
}
