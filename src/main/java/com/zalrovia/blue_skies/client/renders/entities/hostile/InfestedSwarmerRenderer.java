/*
 * Client-only MobRenderer for InfestedSwarmerEntity. It draws a base model from INFESTED_SWARMER
 * with a 0.8F shadow radius. It also adds an EmissiveRenderLayer carrying a second
 * InfestedSwarmerModel, baked from INFESTED_SWARMER_GLOW, so the base and glow textures each pair
 * with their own baked model.
 */
package com.zalrovia.blue_skies.client.renders.entities.hostile;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.hostile.InfestedSwarmerModel;
import com.zalrovia.blue_skies.client.renders.entities.layers.EmissiveRenderLayer;
import com.zalrovia.blue_skies.entities.hostile.InfestedSwarmerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class InfestedSwarmerRenderer<T extends InfestedSwarmerEntity> extends MobRenderer<T, InfestedSwarmerModel<T>>
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/infested_swarmer/infested_swarmer.png");
	/**
	 * Glow texture, paired with the separately baked glow model in the EmissiveRenderLayer below.
	 */
	private static final ResourceLocation GLOW = BlueSkies.locate("textures/entity/infested_swarmer/infested_swarmer_glow.png");

	public InfestedSwarmerRenderer(EntityRendererProvider.Context context)
	{
		super(context, new InfestedSwarmerModel<>(context.m_174023_(SkiesRenderRefs.INFESTED_SWARMER)), 0.8F);
		// The glow model is typed to InfestedSwarmerEntity, not T, and is a separate instance from
		// the one given to super. It is baked from its own layer reference, so the two models can
		// differ in shape.
		this.m_115326_(new EmissiveRenderLayer<>(this, new InfestedSwarmerModel<InfestedSwarmerEntity>(context.m_174023_(SkiesRenderRefs.INFESTED_SWARMER_GLOW)), GLOW));
	}

	@Override
	protected void m_7546_(T entityIn, PoseStack matrixStackIn, float partialTicks)
	{
		// 1.4F on every axis, constant for all entities and frames.
		matrixStackIn.m_85841_(1.4F, 1.4F, 1.4F);
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		return TEXTURE;
	}
}
