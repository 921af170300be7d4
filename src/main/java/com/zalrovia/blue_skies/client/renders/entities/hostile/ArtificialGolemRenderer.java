/*
 * Renders the artificial golem with one fixed texture for every instance and an extra layer that
 * draws the items in its hands, using the model baked from the ARTIFICIAL_GOLEM layer.
 */
package com.zalrovia.blue_skies.client.renders.entities.hostile;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.hostile.ArtificialGolemModel;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.ArtificialGolemEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only renderer with one texture and a held-item layer.
 */
@OnlyIn(Dist.CLIENT)
public class ArtificialGolemRenderer<T extends ArtificialGolemEntity> extends MobRenderer<T, ArtificialGolemModel<T>>
{
	/**
	 * Resolved once when the class loads and shared by all golems.
	 */
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/artificial_golem/artificial_golem.png");

	public ArtificialGolemRenderer(EntityRendererProvider.Context context)
	{
		// 0.6F is the MobRenderer shadow radius.
		super(context, new ArtificialGolemModel<>(context.m_174023_(SkiesRenderRefs.ARTIFICIAL_GOLEM)), 0.6F);
		// ItemInHandLayer's type bound needs the model to implement ArmedModel, whose arm
		// transforms place the held items; it is added after super so the parent model already
		// exists.
		this.m_115326_(new ItemInHandLayer<>(this));
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		return TEXTURE;
	}
}
