/*
 * Draws an EntLeafEntity with an EntLeafModel baked once from SkiesRenderRefs.ENT_LEAF in the
 * constructor and a single fixed leaf texture. On each frame the model spins about one axis by an
 * angle that grows with the entity's age, drops by a fixed offset, and is drawn, and then the base
 * render runs.
 */
package com.zalrovia.blue_skies.client.renders.entities.misc;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.misc.EntLeafModel;
import com.zalrovia.blue_skies.entities.projectile.EntLeafEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class EntLeafRenderer<T extends EntLeafEntity> extends EntityRenderer<T> 
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/starlit_crusher/leaf.png");
	
	private final EntLeafModel<T> model;

	public EntLeafRenderer(EntityRendererProvider.Context context)
	{
		super(context);
		this.model = new EntLeafModel<T>(context.m_174023_(SkiesRenderRefs.ENT_LEAF));
	}

	@Override
	public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn)
	{
		matrixStackIn.m_85836_();
		// Angle = (age + partialTicks) * -60, so the leaf turns 60 per tick in the negative
		// direction, and partialTicks smooths the motion between ticks. For example, age 3 with
		// partialTicks 0.5 gives -210.
		matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_((entity.f_19797_ + partialTicks) * - 60F));
		// This comes after the rotation, so the 1.45 drop is applied in the rotated frame.
		matrixStackIn.m_85837_(0.0D, -1.45D, 0.0D);
		VertexConsumer ivertexbuilder = bufferIn.m_6299_(this.model.m_103119_(this.m_5478_(entity)));
		// Only partialTicks reaches the model setup. The other animation inputs are zero.
		this.model.m_6973_(entity, 0, 0, partialTicks, 0, 0);
		this.model.m_7695_(matrixStackIn, ivertexbuilder, packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
		// The pose is popped before super, so the base render doesn't inherit the spin or the
		// offset.
		matrixStackIn.m_85849_();
		super.m_7392_(entity, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		return TEXTURE;
	}
}
