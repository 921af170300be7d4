/*
 * Client-only MobRenderer for ShrumptyEntity with a model from the SHRUMPTY layer, a 0.5F shadow
 * radius and one texture. It adds no layers and makes no per-frame pose change.
 */
package com.zalrovia.blue_skies.client.renders.entities.hostile;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.hostile.ShrumptyModel;
import com.zalrovia.blue_skies.entities.hostile.ShrumptyEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ShrumptyRenderer<T extends ShrumptyEntity> extends MobRenderer<T, ShrumptyModel<T>>
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/shrumpty/shrumpty.png");

	public ShrumptyRenderer(EntityRendererProvider.Context context)
	{
		// The model's type argument is written out as T here; it is the same type the diamond
		// infers in the other renderers.
		super(context, new ShrumptyModel<T>(context.m_174023_(SkiesRenderRefs.SHRUMPTY)), 0.5F);
	}

	/**
	 * Left empty, so the pose stack reaches the model unchanged and, with no super call, no
	 * superclass logic for this hook runs.
	 */
	@Override
	protected void m_7546_(T entityIn, PoseStack matrixStackIn, float partialTicks)
	{

	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		return TEXTURE;
	}
}
