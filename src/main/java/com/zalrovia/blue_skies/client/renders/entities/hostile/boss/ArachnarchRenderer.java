/*
 * Renders the arachnarch boss by drawing the model baked from the ARACHNARCH layer with a single
 * texture, leaving animation to the model and everything else to MobRenderer.
 */
package com.zalrovia.blue_skies.client.renders.entities.hostile.boss;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.hostile.boss.ArachnarchModel;
import com.zalrovia.blue_skies.entities.hostile.boss.ArachnarchEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only renderer for the arachnarch with one texture and no extra layers.
 */
@OnlyIn(Dist.CLIENT)
public class ArachnarchRenderer<T extends ArachnarchEntity> extends MobRenderer<T, ArachnarchModel<T>>
{
	/**
	 * One location shared by every arachnarch; the image must exist at this path.
	 */
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/arachnarch/arachnarch.png");

	/**
	 * The model is baked from the layer definition registered under ARACHNARCH, which must exist
	 * by the time renderers are built.
	 */
	public ArachnarchRenderer(EntityRendererProvider.Context context)
	{
		// 1.5F is the MobRenderer shadow radius.
		super(context, new ArachnarchModel<>(context.m_174023_(SkiesRenderRefs.ARACHNARCH)), 1.5F);
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		// Every arachnarch gets the same texture whatever its state.
		return TEXTURE;
	}
}
