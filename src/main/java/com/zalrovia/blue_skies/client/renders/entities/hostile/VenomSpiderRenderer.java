/*
 * Client-only MobRenderer for VenomSpiderEntity with a model from the VENOM_SPIDER layer and a
 * 1.0F shadow radius. It adds an EmissiveRenderLayer using the eyes texture. Its m_6441_ override
 * returns a constant instead of reading any entity data, and it does not override m_7546_.
 */
package com.zalrovia.blue_skies.client.renders.entities.hostile;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.hostile.VenomSpiderModel;
import com.zalrovia.blue_skies.client.renders.entities.layers.EmissiveRenderLayer;
import com.zalrovia.blue_skies.entities.hostile.VenomSpiderEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class VenomSpiderRenderer<T extends VenomSpiderEntity> extends MobRenderer<T, VenomSpiderModel<T>>
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/venom_spider/venom_spider.png");
	/**
	 * The field is named GLOW but points at venom_spider_eyes.png; it is passed only to the
	 * EmissiveRenderLayer.
	 */
	private static final ResourceLocation GLOW = BlueSkies.locate("textures/entity/venom_spider/venom_spider_eyes.png");

	public VenomSpiderRenderer(EntityRendererProvider.Context context)
	{
		super(context, new VenomSpiderModel<>(context.m_174023_(SkiesRenderRefs.VENOM_SPIDER)), 1.0F);
		this.m_115326_(new EmissiveRenderLayer<>(this, GLOW));
	}

	@Override
	protected float m_6441_(T entityIn)
	{
		return 180.0F;
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		return TEXTURE;
	}
}
