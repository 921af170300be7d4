/*
 * Client-only MobRenderer for EmberbackEntity with a model baked from the EMBERBACK layer and a
 * 0.7F shadow radius. It draws a base texture and adds an EmissiveRenderLayer fed the separate
 * glow texture. m_7546_ applies one constant 1.15F call on every frame.
 */
package com.zalrovia.blue_skies.client.renders.entities.hostile;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.hostile.EmberbackModel;
import com.zalrovia.blue_skies.client.renders.entities.layers.EmissiveRenderLayer;
import com.zalrovia.blue_skies.entities.hostile.EmberbackEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class EmberbackRenderer<T extends EmberbackEntity> extends MobRenderer<T, EmberbackModel<T>>
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/emberback/emberback.png");
	/**
	 * Second texture, handed only to the EmissiveRenderLayer; the base texture comes from m_5478_.
	 */
	private static final ResourceLocation GLOW = BlueSkies.locate("textures/entity/emberback/emberback_glow.png");

	public EmberbackRenderer(EntityRendererProvider.Context context)
	{
		super(context, new EmberbackModel<>(context.m_174023_(SkiesRenderRefs.EMBERBACK)), 0.7F);
		// This is the two-argument EmissiveRenderLayer constructor: it gets only this renderer and
		// GLOW, with no model of its own, unlike the swarmer and stonelet layers.
		this.m_115326_(new EmissiveRenderLayer<>(this, GLOW));
	}

	@Override
	protected void m_7546_(T entityIn, PoseStack matrixStackIn, float partialTicks)
	{
		// The same factor goes on all three axes, so the model's proportions are kept.
		matrixStackIn.m_85841_(1.15F, 1.15F, 1.15F);
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		return TEXTURE;
	}
}
