/*
 * Renders FrostSpiritEntity with vanilla MobRenderer, using a FrostSpiritModel from the
 * passive-model package, a 0.25F shadow radius and a single wing texture. It overrides m_6930_ to
 * turn the entity's wing fields into one float per frame. It also calls m_85837_ with 1.5 as the y
 * argument.
 */
package com.zalrovia.blue_skies.client.renders.entities.hostile;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.passive.FrostSpiritModel;
import com.zalrovia.blue_skies.entities.hostile.FrostSpiritEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class SpiritRenderer<T extends FrostSpiritEntity> extends MobRenderer<T, FrostSpiritModel<T>>
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/frost_spirit/frost_spirit_wings.png");

	public SpiritRenderer(EntityRendererProvider.Context context)
	{
		super(context, new FrostSpiritModel<>(context.m_174023_(SkiesRenderRefs.FROST_SPIRIT)), 0.25F);
	}

	@Override
	protected float m_6930_(T entityIn, float partialTicks)
	{
		// A linear blend between the previous and current tick by partialTicks. For example, with
		// prevWingRotation 0, wingRotation 1 and partialTicks 0.5, f is 0.5.
		float f = entityIn.prevWingRotation + (entityIn.wingRotation - entityIn.prevWingRotation) * partialTicks;
		// Blended the same way: with prevDestPos 0.2, destPos 0.6 and partialTicks 0.5, f1 is 0.2
		// + 0.4 * 0.5 = 0.4.
		float f1 = entityIn.prevDestPos + (entityIn.destPos - entityIn.prevDestPos) * partialTicks;
		// The result is Mth.m_14031_(f) multiplied by f1, and the + 0.0F adds nothing. With the
		// numbers above it is m_14031_(0.5) * 0.4, and whenever f1 is 0 the result is 0 whatever
		// the wing rotation.
		return (Mth.m_14031_(f) + 0.0F) * f1;
	}

	@Override
	protected void m_7546_(T entityIn, PoseStack matrixStackIn, float partialTicks)
	{
		// The same (0, 1.5, 0) arguments are used for every entity and frame.
		matrixStackIn.m_85837_(0.0D, 1.5D, 0.0D);
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		return TEXTURE;
	}
}
