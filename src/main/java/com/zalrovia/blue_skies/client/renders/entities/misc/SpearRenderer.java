/*
 * Draws a SpearEntity with a SpearModel in two passes using the same pose: first the base texture,
 * then a glow texture. Both are picked from the item in the stack that m_7941_() returns. The
 * soulbound spear gets its own baked model and glow, and every other item shares one model and one
 * glow. Yaw and pitch are blended between previous and current values by partialTicks. The static
 * getSpearTexture maps items to base textures and falls back to the bluebright texture.
 */
package com.zalrovia.blue_skies.client.renders.entities.misc;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.misc.SpearModel;
import com.zalrovia.blue_skies.entities.projectile.SpearEntity;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SpearRenderer<T extends SpearEntity> extends EntityRenderer<T>
{
	public static final ResourceLocation BLUEBRIGHT_SPEAR = BlueSkies.locate("textures/entity/spear/bluebright_spear.png");
	public static final ResourceLocation STARLIT_SPEAR = BlueSkies.locate("textures/entity/spear/starlit_spear.png");
	public static final ResourceLocation FROSTBRIGHT_SPEAR = BlueSkies.locate("textures/entity/spear/frostbright_spear.png");
	public static final ResourceLocation LUNAR_SPEAR = BlueSkies.locate("textures/entity/spear/lunar_spear.png");
	public static final ResourceLocation DUSK_SPEAR = BlueSkies.locate("textures/entity/spear/dusk_spear.png");
	public static final ResourceLocation MAPLE_SPEAR = BlueSkies.locate("textures/entity/spear/maple_spear.png");
	public static final ResourceLocation CHERRY_SPEAR = BlueSkies.locate("textures/entity/spear/cherry_spear.png");
	public static final ResourceLocation SOULBOUND_SPEAR = BlueSkies.locate("textures/entity/spear/soulbound_spear.png");
	public static final ResourceLocation GLOW = BlueSkies.locate("textures/entity/spear/spear_glow.png");
	public static final ResourceLocation SOULBOUND_GLOW = BlueSkies.locate("textures/entity/spear/soulbound_spear_glow.png");

	/**
	 * Baked from SkiesRenderRefs.SPEAR and used for every item except soulbound_spear.
	 */
	private final SpearModel spearModel;
	/**
	 * Baked from SkiesRenderRefs.SOULBOUND_SPEAR and selected only by getModel.
	 */
	private final SpearModel soulboundModel;

	public SpearRenderer(EntityRendererProvider.Context context)
	{
		super(context);
		this.spearModel = new SpearModel(context.m_174023_(SkiesRenderRefs.SPEAR));
		this.soulboundModel = new SpearModel(context.m_174023_(SkiesRenderRefs.SOULBOUND_SPEAR));
	}

	@Override
	public void m_7392_(T entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn)
	{
		// While f_19797_ is below 1, nothing is drawn, including the base render.
		if (entityIn.f_19797_ < 1)
			return;

		matrixStackIn.m_85836_();
		// Mth.m_14179_ blends the previous yaw f_19859_ toward m_146908_() by partialTicks, then
		// subtracts 90. The next line does the same for pitch, adding 90.
		matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(Mth.m_14179_(partialTicks, entityIn.f_19859_, entityIn.m_146908_()) - 90.0F));
		matrixStackIn.m_85845_(Vector3f.f_122227_.m_122240_(Mth.m_14179_(partialTicks, entityIn.f_19860_, entityIn.m_146909_()) + 90.0F));
		
		// hasEffect() is passed as the last flag in both passes, so the base pass and the glow
		// pass treat the spear the same way.
		VertexConsumer builder = ItemRenderer.m_115222_(bufferIn, RenderType.m_110452_(this.m_5478_(entityIn)), false, entityIn.hasEffect());
		this.getModel(entityIn).m_7695_(matrixStackIn, builder, packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
		
		// The second pass uses the glow texture with RenderType.m_110488_ and the same model and
		// pose, so the glow lines up exactly with the base pass.
		VertexConsumer glowBuilder = ItemRenderer.m_115222_(bufferIn, RenderType.m_110488_(this.getGlowTexture(entityIn)), false, entityIn.hasEffect());
		this.getModel(entityIn).m_7695_(matrixStackIn, glowBuilder, packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
		
		matrixStackIn.m_85849_();

		super.m_7392_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		// The texture depends on the item in the stack from m_7941_().
		return getSpearTexture(entity.m_7941_().m_41720_());
	}

	/**
	 * Checked in order with equals. Any item that matches none of the seven checks,
	 * bluebright_spear included, falls through to BLUEBRIGHT_SPEAR.
	 */
	public static ResourceLocation getSpearTexture(Item item)
	{
		if (item.equals(SkiesItems.starlit_spear))
			return STARLIT_SPEAR;

		if (item.equals(SkiesItems.frostbright_spear))
			return FROSTBRIGHT_SPEAR;

		if (item.equals(SkiesItems.lunar_spear))
			return LUNAR_SPEAR;

		if (item.equals(SkiesItems.dusk_spear))
			return DUSK_SPEAR;

		if (item.equals(SkiesItems.maple_spear))
			return MAPLE_SPEAR;

		if (item.equals(SkiesItems.cherry_spear))
			return CHERRY_SPEAR;
		
		if (item.equals(SkiesItems.soulbound_spear))
			return SOULBOUND_SPEAR;

		return BLUEBRIGHT_SPEAR;
	}

	public ResourceLocation getGlowTexture(T entity)
	{
		// Compares by reference, unlike the equals chain in getSpearTexture. Only soulbound_spear
		// gets its own glow.
		return entity.m_7941_().m_41720_() == SkiesItems.soulbound_spear ? SOULBOUND_GLOW : GLOW;
	}
	
	public SpearModel getModel(T entityIn)
	{
		// Matches getGlowTexture, so the soulbound model is always paired with the soulbound glow.
		return entityIn.m_7941_().m_41720_() == SkiesItems.soulbound_spear ? soulboundModel : spearModel;
	}
}
