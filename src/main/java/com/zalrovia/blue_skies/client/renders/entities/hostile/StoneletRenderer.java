/*
 * Client-only MobRenderer for StoneletEntity with a model from the STONELET layer and a 0.7F
 * shadow radius. It adds two layers: an EmissiveRenderLayer with a second StoneletModel and the
 * glow texture, and an anonymous ItemInHandLayer whose drawing is wrapped in its own pose calls.
 * m_7546_ makes a 1.2F call and then an m_85837_ call with 0.5 on y.
 */
package com.zalrovia.blue_skies.client.renders.entities.hostile;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.hostile.StoneletModel;
import com.zalrovia.blue_skies.client.renders.entities.layers.EmissiveRenderLayer;
import com.zalrovia.blue_skies.entities.hostile.StoneletEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class StoneletRenderer<T extends StoneletEntity> extends MobRenderer<T, StoneletModel<T>>
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/stonelet/stonelet.png");
	private static final ResourceLocation GLOW = BlueSkies.locate("textures/entity/stonelet/stonelet_glow.png");

	public StoneletRenderer(EntityRendererProvider.Context context)
	{
		super(context, new StoneletModel<>(context.m_174023_(SkiesRenderRefs.STONELET)), 0.7F);
		// The glow model reuses the STONELET layer reference but passes true as an extra
		// constructor argument, which the base model on the line above leaves out.
		this.m_115326_(new EmissiveRenderLayer<>(this, new StoneletModel<StoneletEntity>(context.m_174023_(SkiesRenderRefs.STONELET), true), GLOW));
		// An anonymous subclass, so the vanilla held-item drawing can be wrapped in extra pose
		// calls without a separate named class.
		this.m_115326_(new ItemInHandLayer<T, StoneletModel<T>>(this)
		{
			@Override
			public void m_6494_(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, T entityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
			{
				// m_85836_ here and m_85849_ after the super call form a matched pair around the
				// m_85837_ call with (0, 0.35, 0). Each m_85836_ in this method needs its
				// m_85849_, so keep them together if the body changes.
				matrixStackIn.m_85836_();
				matrixStackIn.m_85837_(0D, 0.35F, 0D);
				super.m_6494_(matrixStackIn, bufferIn, packedLightIn, entityIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
				matrixStackIn.m_85849_();
			}
		});
	}

	@Override
	protected void m_7546_(T entityIn, PoseStack pose, float partialTicks)
	{
		// Order matters on the same stack: the 1.2F call comes first and the m_85837_ call with
		// 0.5 on y follows it.
		pose.m_85841_(1.2F, 1.2F, 1.2F);
		pose.m_85837_(0D, 0.5D, 0D);
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		return TEXTURE;
	}
}
