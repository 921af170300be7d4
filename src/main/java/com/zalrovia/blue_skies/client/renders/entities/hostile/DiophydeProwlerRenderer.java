/*
 * Client-only renderer for DiophydeProwlerEntity, built on vanilla MobRenderer. It uses a model
 * from the DIOPHYDE_PROWLER layer, a 1.0F shadow radius and one fixed texture. Its only per-frame
 * adjustment is a constant m_85837_ call on the pose stack.
 */
package com.zalrovia.blue_skies.client.renders.entities.hostile;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.hostile.DiophydeProwlerModel;
import com.zalrovia.blue_skies.entities.hostile.DiophydeProwlerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DiophydeProwlerRenderer<T extends DiophydeProwlerEntity> extends MobRenderer<T, DiophydeProwlerModel<T>>
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/diophyde_prowler/diophyde_prowler.png");

	public DiophydeProwlerRenderer(EntityRendererProvider.Context context)
	{
		super(context, new DiophydeProwlerModel<>(context.m_174023_(SkiesRenderRefs.DIOPHYDE_PROWLER)), 1.0F);
	}

	@Override
	protected void m_7546_(T entityIn, PoseStack matrixStackIn, float partialTicks)
	{
		// The arguments are the same for every entity and frame: (0, 0, 0.15). The float literal
		// is widened to double, so the z value becomes about 0.15000000596 rather than exactly
		// 0.15.
		matrixStackIn.m_85837_(0.0D, 0.0D, (double) 0.15F);
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		// The same texture is returned regardless of entity state.
		return TEXTURE;
	}
}
