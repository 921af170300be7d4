package com.zalrovia.blue_skies.client.renders.entities.layers;

import javax.annotation.Nullable;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * A texture layer that glows: it is drawn in the eyes render type at full brightness, so it shows
 * the same in the dark as in daylight.
 */
public class EmissiveRenderLayer<T extends LivingEntity, M extends EntityModel<T>> extends TextureRenderLayer<T, M>
{
	public EmissiveRenderLayer(RenderLayerParent<T, M> renderer, ResourceLocation texture)
	{
		super(renderer, texture);
	}

	public EmissiveRenderLayer(RenderLayerParent<T, M> renderer, @Nullable EntityModel<? super T> model, ResourceLocation texture)
	{
		super(renderer, model, texture);
	}

	@Override
	protected RenderType getRenderType(EntityModel<? super T> model, ResourceLocation texture)
	{
		// Only the texture decides the render type; the model's own choice is not used.
		return RenderType.m_110488_(texture);
	}

	/**
	 * Ignores the packed light passed in. 15728880 is 0xF000F0: block light 15 in the low half (15
	 * << 4 = 240) and sky light 15 in the high half (240 << 16).
	 */
	@Override
	protected int getLight(int packedLight)
	{
		// 15 sky and 15 block light.
		return 15728880;
	}
}
