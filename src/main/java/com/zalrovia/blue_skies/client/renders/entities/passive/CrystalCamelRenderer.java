/*
 * Renders the crystal camel with a model baked from its layer definition and one texture shared by
 * every instance, with no extra layers.
 */
package com.zalrovia.blue_skies.client.renders.entities.passive;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.passive.CrystalCamelModel;
import com.zalrovia.blue_skies.entities.passive.CrystalCamelEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only, so the class is kept off a dedicated server.
 */
@OnlyIn(Dist.CLIENT)
public class CrystalCamelRenderer<T extends CrystalCamelEntity> extends MobRenderer<T, CrystalCamelModel<T>>
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/crystal_camel/crystal_camel.png");

	public CrystalCamelRenderer(EntityRendererProvider.Context context)
	{
		// 1.0F is the MobRenderer shadow radius.
		super(context, new CrystalCamelModel<>(context.m_174023_(SkiesRenderRefs.CRYSTAL_CAMEL)), 1.0F);
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		// No variants: the texture is the same whatever the camel's state.
		return TEXTURE;
	}
}
