/*
 * Draws the whistleshell crab with the model baked from the WHISTLESHELL_CRAB layer and a single
 * texture, leaving posing to the model and the rest of the drawing to MobRenderer.
 */
package com.zalrovia.blue_skies.client.renders.entities.hostile;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.hostile.WhistleshellCrabModel;
import com.zalrovia.blue_skies.entities.hostile.WhistleshellCrabEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Forge's OnlyIn keeps this class on the client side only, since it depends on client rendering
 * types.
 */
@OnlyIn(Dist.CLIENT)
public class WhistleshellCrabRenderer<T extends WhistleshellCrabEntity> extends MobRenderer<T, WhistleshellCrabModel<T>>
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/whistleshell_crab/whistleshell_crab.png");

	/**
	 * m_174023_ bakes the layer definition registered under this key, so that layer must be
	 * registered before renderers are created.
	 */
	public WhistleshellCrabRenderer(EntityRendererProvider.Context context)
	{
		// 1.0F is the MobRenderer shadow radius.
		super(context, new WhistleshellCrabModel<>(context.m_174023_(SkiesRenderRefs.WHISTLESHELL_CRAB)), 1.0F);
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		// The texture does not depend on the crab's state.
		return TEXTURE;
	}
}
