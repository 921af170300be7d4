/*
 * Draws ArmoredFrostSpiritEntity through TranslucentMobRenderer. It uses an
 * ArmoredFrostSpiritModel baked from the ARMORED_FROST_SPIRIT layer and adds a vanilla
 * ItemInHandLayer. Each entity gets one of two ice textures, picked from its getIceType value.
 */
package com.zalrovia.blue_skies.client.renders.entities.hostile;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.hostile.ArmoredFrostSpiritModel;
import com.zalrovia.blue_skies.client.renders.entities.util.TranslucentMobRenderer;
import com.zalrovia.blue_skies.entities.hostile.ArmoredFrostSpiritEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class ArmoredFrostSpiritRenderer<T extends ArmoredFrostSpiritEntity> extends TranslucentMobRenderer<T, ArmoredFrostSpiritModel<T>>
{
	/**
	 * Default texture, returned for every getIceType value other than 1.
	 */
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/frost_spirit/frost_spirit_ice.png");
	private static final ResourceLocation TEXTURE_PACKED = BlueSkies.locate("textures/entity/frost_spirit/frost_spirit_packed_ice.png");

	public ArmoredFrostSpiritRenderer(EntityRendererProvider.Context context)
	{
		// 0.5F is the shadow radius handed to the vanilla renderer constructor.
		super(context, new ArmoredFrostSpiritModel<>(context.m_174023_(SkiesRenderRefs.ARMORED_FROST_SPIRIT)), 0.5F);
		// The ItemInHandLayer is added with no pose wrapping of its own, so it draws held items
		// straight from the model.
		this.m_115326_(new ItemInHandLayer<>(this));
	}

	@Override
	protected void m_7546_(T entityIn, PoseStack matrixStackIn, float partialTicks)
	{
		// m_85841_ is called, with 0 on every axis, only when f_20919_ is above zero; otherwise
		// the pose stack is left as it arrived.
		if (entityIn.f_20919_ > 0)
		{
			matrixStackIn.m_85841_(0, 0, 0);
		}
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		// Only an ice type of exactly 1 selects the packed texture; 0, 2 or a negative value all
		// fall back to TEXTURE.
		return entity.getIceType() == 1 ? TEXTURE_PACKED : TEXTURE;
	}
}
