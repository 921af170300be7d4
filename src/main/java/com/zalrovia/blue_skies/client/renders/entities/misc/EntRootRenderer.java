/*
 * Draws an EntRootEntity with one EntRootModel, flipped 180 about the f_122223_ axis. The model is
 * offset vertically in two phases. Before tick 45 the offset shrinks with age. From tick 45 on, it
 * follows the entity's downwardTranslateAmount. Large roots use a 1.7 travel limit and their own
 * texture, and small roots use 1.
 */
package com.zalrovia.blue_skies.client.renders.entities.misc;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.misc.EntRootModel;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.ent.EntRootEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

@SuppressWarnings("deprecation")
public class EntRootRenderer<T extends EntRootEntity> extends EntityRenderer<T> 
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/starlit_crusher/small_root.png");
	private static final ResourceLocation LARGE_TEXTURE = BlueSkies.locate("textures/entity/starlit_crusher/large_root.png");

	private final EntityModel<T> rootModel;
	
	public EntRootRenderer(EntityRendererProvider.Context context) 
	{
		super(context);
		this.rootModel = new EntRootModel<T>(context.m_174023_(SkiesRenderRefs.ENT_ROOT));
	}

	@Override
	public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) 
	{
		// Travel limit for both phases: 1.7 for large roots and 1 for small ones.
		float minMax = entity.isLarge() ? 1.7F : 1F;

		matrixStackIn.m_85836_();
		matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(180.0F));
		float translateAmount = (entity.f_19797_ + partialTicks) * 0.1F;
		// The entity's own downwardTranslateAmount minus partialTicks, scaled by 0.1 like the
		// age-based value.
		float downwardTranslateAmount = (entity.downwardTranslateAmount - partialTicks) * 0.1F;
		matrixStackIn.m_85837_(0.0D, -1.5D, 0.0D);
		// Rising phase: offset = minMax - min(minMax, age * 0.1). With minMax 1 this gives 1 at
		// age 0, 0.5 at age 5 and 0 from age 10. A large root reaches 0 at age 17.
		if (entity.f_19797_ < 45) {
			matrixStackIn.m_85837_(0.0D, minMax + -Math.min(minMax, translateAmount), 0.0D);
		} else {
			// Later phase: offset = -max(-minMax, d), so a positive d gives -d. Once d falls below
			// -minMax, the offset is capped at minMax, for example d = -3 with minMax 1 gives 1.
			matrixStackIn.m_85837_(0.0D, 0.0F + -Math.max(-minMax, downwardTranslateAmount), 0.0D);
		}
		VertexConsumer ivertexbuilder = bufferIn.m_6299_(this.rootModel.m_103119_(this.m_5478_(entity)));	
		this.rootModel.m_6973_(entity, 0, 0, partialTicks, 0, 0);
		this.rootModel.m_7695_(matrixStackIn, ivertexbuilder, packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
		matrixStackIn.m_85849_();

		super.m_7392_(entity, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
	}
	
	@Override
	public ResourceLocation m_5478_(T entity) 
	{
		// Chosen on every call, so a change in isLarge() switches the texture straight away.
		return entity.isLarge() ? LARGE_TEXTURE : TEXTURE;
	}
	
}
