/*
 * Draws the snow owl, choosing the hostile or the normal texture from isOwlHostile(). It applies
 * 1.3 on all three axes each frame and derives a value from the entity's previous and current flap
 * fields.
 */
package com.zalrovia.blue_skies.client.renders.entities.passive;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.passive.SnowOwlModel;
import com.zalrovia.blue_skies.entities.passive.SnowOwlEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SnowOwlRenderer<T extends SnowOwlEntity> extends MobRenderer<T, SnowOwlModel<T>>
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/snow_owl/snow_owl.png");
	private static final ResourceLocation TEXTURE_HOSTILE = BlueSkies.locate("textures/entity/snow_owl/snow_owl_hostile.png");

	public SnowOwlRenderer(EntityRendererProvider.Context context)
	{
		super(context, new SnowOwlModel<>(context.m_174023_(SkiesRenderRefs.SNOW_OWL)), 0.3F);
	}

	@Override
	public float m_6930_(T livingBase, float partialTicks)
	{
		// The previous and current flap values are combined with partialTicks, and the flap speed
		// is combined the same way on the next line.
		float f = Mth.m_14179_(partialTicks, livingBase.oFlap, livingBase.flap);
		float f1 = Mth.m_14179_(partialTicks, livingBase.oFlapSpeed, livingBase.flapSpeed);
		// When the combined flap speed f1 is 0, the result is 0 whatever the flap angle. For
		// example, with f1 = 2 and Mth.m_14031_(f) = 0, it is (0 + 1) × 2 = 2.
		return (Mth.m_14031_(f) + 1.0F) * f1;
	}

	@Override
	protected void m_7546_(T entitylivingbaseIn, PoseStack matrixStackIn, float partialTickTime)
	{
		// This override does not call super, so this single call with 1.3 on x, y and z is all the
		// hook does.
		matrixStackIn.m_85841_(1.3F, 1.3F, 1.3F);
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		return entity.isOwlHostile() ? TEXTURE_HOSTILE : TEXTURE;
	}
}
