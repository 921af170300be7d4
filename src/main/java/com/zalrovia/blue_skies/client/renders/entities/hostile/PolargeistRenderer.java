/*
 * Client-only renderer for PolargeistEntity, built on TranslucentMobRenderer. It uses a model from
 * the POLARGEIST layer and an EmissiveRenderLayer carrying the layer texture. On every frame it
 * makes a constant 1.2F m_85841_ call.
 */
package com.zalrovia.blue_skies.client.renders.entities.hostile;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.hostile.PolargeistModel;
import com.zalrovia.blue_skies.client.renders.entities.layers.EmissiveRenderLayer;
import com.zalrovia.blue_skies.client.renders.entities.util.TranslucentMobRenderer;
import com.zalrovia.blue_skies.entities.hostile.PolargeistEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PolargeistRenderer<T extends PolargeistEntity> extends TranslucentMobRenderer<T, PolargeistModel<T>>
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/polargeist/polargeist.png");
	/**
	 * Although the field is named GLOW, the path ends in polargeist_layer.png; only the
	 * EmissiveRenderLayer uses it.
	 */
	private static final ResourceLocation GLOW = BlueSkies.locate("textures/entity/polargeist/polargeist_layer.png");

	public PolargeistRenderer(EntityRendererProvider.Context context)
	{
		// A shadow radius of 0.0F means no shadow is drawn under this entity, unlike the other
		// renderers here.
		super(context, new PolargeistModel<>(context.m_174023_(SkiesRenderRefs.POLARGEIST)), 0.0F);
		this.m_115326_(new EmissiveRenderLayer<>(this, GLOW));
	}

	@Override
	protected void m_7546_(T entityIn, PoseStack matrixStackIn, float partialTicks)
	{
		// Uniform 1.2F on all three axes, the same for every entity and frame.
		matrixStackIn.m_85841_(1.2F, 1.2F, 1.2F);
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		return TEXTURE;
	}
}
