/*
 * Renders the starlit crusher boss by drawing the model baked from the STARLIT_CRUSHER layer with
 * one texture, leaving animation to the model and the remaining drawing to MobRenderer.
 */
package com.zalrovia.blue_skies.client.renders.entities.hostile.boss;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.hostile.boss.StarlitCrusherModel;
import com.zalrovia.blue_skies.entities.hostile.boss.StarlitCrusherEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only renderer for the starlit crusher with one texture and no extra layers.
 */
@OnlyIn(Dist.CLIENT)
public class StarlitCrusherRenderer<T extends StarlitCrusherEntity> extends MobRenderer<T, StarlitCrusherModel<T>>
{
	/**
	 * Built once when the class loads and returned for every crusher; the image must exist at this
	 * path.
	 */
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/starlit_crusher/starlit_crusher.png");

	/**
	 * The model is baked from the layer definition registered under STARLIT_CRUSHER, which must
	 * already be registered when renderers are built.
	 */
	public StarlitCrusherRenderer(EntityRendererProvider.Context context)
	{
		// 1.0F is the MobRenderer shadow radius.
		super(context, new StarlitCrusherModel<>(context.m_174023_(SkiesRenderRefs.STARLIT_CRUSHER)), 1.0F);
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		// No state of the crusher changes its texture.
		return TEXTURE;
	}
}
