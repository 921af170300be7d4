/*
 * Client-only MobRenderer for NyctoflyEntity with a model from the NYCTOFLY layer and a 0.7F
 * shadow radius. It uses one base texture plus an EmissiveRenderLayer with the glow texture.
 * Unlike most renderers in this package, it leaves m_7546_ empty.
 */
package com.zalrovia.blue_skies.client.renders.entities.hostile;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.hostile.NyctoflyModel;
import com.zalrovia.blue_skies.client.renders.entities.layers.EmissiveRenderLayer;
import com.zalrovia.blue_skies.entities.hostile.NyctoflyEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class NyctoflyRenderer<T extends NyctoflyEntity> extends MobRenderer<T, NyctoflyModel<T>>
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/nyctofly/nyctofly.png");
	/**
	 * The file name here is nycto_glow.png, not nyctofly_glow.png; the texture is passed only to
	 * the EmissiveRenderLayer in the constructor.
	 */
	private static final ResourceLocation GLOW = BlueSkies.locate("textures/entity/nyctofly/nycto_glow.png");

	public NyctoflyRenderer(EntityRendererProvider.Context context)
	{
		super(context, new NyctoflyModel<>(context.m_174023_(SkiesRenderRefs.NYCTOFLY)), 0.7F);
		this.m_115326_(new EmissiveRenderLayer<>(this, GLOW));
	}

	/**
	 * Empty override: the pose stack passes through unchanged, and because super is not called,
	 * nothing from the superclass version runs.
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
