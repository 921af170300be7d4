/*
 * Draws the municipal monkfish with one fixed texture and a MonkfishModel built from the
 * MUNICIPAL_MONKFISH layer. Each frame the parent's transforms run first. An angle that depends
 * only on the entity's age is then applied. When the fish is out of water, the pose is also
 * shifted and turned a further 90 degrees.
 */
package com.zalrovia.blue_skies.client.renders.entities.passive;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.passive.fish.MonkfishModel;
import com.zalrovia.blue_skies.entities.passive.fish.MunicipalMonkfishEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MunicipalMonkfishRenderer<T extends MunicipalMonkfishEntity> extends MobRenderer<T, MonkfishModel<T>>
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/fish/municipal_monkfish.png");

	public MunicipalMonkfishRenderer(EntityRendererProvider.Context context)
	{
		super(context, new MonkfishModel<>(context.m_174023_(SkiesRenderRefs.MUNICIPAL_MONKFISH)), 0.5F);
	}

	/**
	 * Because this override has an empty body and does not call super, the parent's version of
	 * this hook never runs for the monkfish.
	 */
	@Override
	protected void m_7546_(T entitylivingbaseIn, PoseStack matrixStackIn, float partialTickTime)
	{

	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		return TEXTURE;
	}

	@Override
	protected void m_7523_(T entityLiving, PoseStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks)
	{
		// The parent's transforms are applied before the extra angle, so the angle is added on top
		// of them rather than replacing them.
		super.m_7523_(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
		// The angle depends only on ageInTicks. For example, at ageInTicks 10 the argument is 0.6
		// × 10 = 6.0, and whatever Mth.m_14031_ returns for that is multiplied by 4.3.
		float f = 4.3F * Mth.m_14031_(0.6F * ageInTicks);
		matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(f));
		// Out of water the fish lies on its side
		if (!entityLiving.m_20069_())
		{
			// The small offset is pushed before the 90-degree turn, which uses a different axis
			// constant than the age-based angle.
			matrixStackIn.m_85837_((double) 0.1F, (double) 0.1F, (double) -0.1F);
			matrixStackIn.m_85845_(Vector3f.f_122227_.m_122240_(90.0F));
		}
	}

}
