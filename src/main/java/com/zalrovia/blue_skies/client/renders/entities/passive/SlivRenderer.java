/*
 * Draws the sliv with one fixed texture and a SlivModel from the SLIV layer, passing 0.4 as the
 * third constructor argument. No layers or per-entity choices are added.
 */
package com.zalrovia.blue_skies.client.renders.entities.passive;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.passive.SlivModel;
import com.zalrovia.blue_skies.entities.passive.SlivEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SlivRenderer<T extends SlivEntity> extends MobRenderer<T, SlivModel<T>>
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/sliv/sliv.png");

	public SlivRenderer(EntityRendererProvider.Context context)
	{
		super(context, new SlivModel<>(context.m_174023_(SkiesRenderRefs.SLIV)), 0.4F);
	}

	/**
	 * Because this override has an empty body and does not call super, the parent's version of
	 * this hook does nothing for the sliv.
	 */
	@Override
	protected void m_7546_(T entitylivingbaseIn, PoseStack matrixStackIn, float partialTickTime)
	{

	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		// Every sliv gets the same texture, whatever its state.
		return TEXTURE;
	}
}
