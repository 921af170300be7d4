/*
 * Draws the crogre with one fixed body texture and adds a layer that renders a second model, baked
 * from the saddle layer definition, using the saddle texture. The layer is added in the
 * constructor after the base renderer is built, and `this` is passed as its parent. Whether the
 * saddle shows is decided per entity by its saddled state, while the body texture never changes.
 */
package com.zalrovia.blue_skies.client.renders.entities.passive;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.passive.CrogreModel;
import com.zalrovia.blue_skies.client.renders.entities.layers.TextureRenderLayer;
import com.zalrovia.blue_skies.entities.passive.CrogreEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only renderer with a saddle layer drawn only while saddled.
 */
@OnlyIn(Dist.CLIENT)
public class CrogreRenderer<T extends CrogreEntity> extends MobRenderer<T, CrogreModel<T>>
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/crogre/crogre.png");
	private static final ResourceLocation TEXTURE_SADDLE = BlueSkies.locate("textures/entity/crogre/saddle.png");

	public CrogreRenderer(EntityRendererProvider.Context context)
	{
		// 0.8F is the MobRenderer shadow radius.
		super(context, new CrogreModel<>(context.m_174023_(SkiesRenderRefs.CROGRE)), 0.8F);
		// The saddle gets its own model instance rather than reusing the body model, so its
		// geometry comes only from the CROGRE_SADDLE definition.
		this.m_115326_(new TextureRenderLayer<T, CrogreModel<T>>(this, new CrogreModel<>(context.m_174023_(SkiesRenderRefs.CROGRE_SADDLE)), TEXTURE_SADDLE)
		{
			@Override
			protected boolean shouldRenderOverlay(T entity)
			{
				// Saddled state is the only condition, so an unsaddled crogre draws the body
				// alone.
				return entity.isSaddled();
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		// Every crogre gets this texture; the saddle texture reaches the renderer only through the
		// layer.
		return TEXTURE;
	}
}
