/*
 * Client-only MobRenderer for SeclamEntity, with a model baked from the SECLAM layer and a 0.7F
 * shadow radius. It uses one fixed texture, adds no extra layers, and makes one constant pose call
 * per frame.
 */
package com.zalrovia.blue_skies.client.renders.entities.hostile;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.hostile.SeclamModel;
import com.zalrovia.blue_skies.entities.hostile.SeclamEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SeclamRenderer<T extends SeclamEntity> extends MobRenderer<T, SeclamModel<T>>
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/seclam/seclam.png");

	public SeclamRenderer(EntityRendererProvider.Context context)
	{
		// No layers are added after super, so only the base model and its texture are drawn.
		super(context, new SeclamModel<>(context.m_174023_(SkiesRenderRefs.SECLAM)), 0.7F);
	}

	@Override
	protected void m_7546_(T entityIn, PoseStack matrixStackIn, float partialTicks)
	{
		// Uniform 1.2F on each axis for every entity, the same value the Polargeist and Stonelet
		// renderers use.
		matrixStackIn.m_85841_(1.2F, 1.2F, 1.2F);
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		// Always the same texture; there is no per-entity variant.
		return TEXTURE;
	}
}
