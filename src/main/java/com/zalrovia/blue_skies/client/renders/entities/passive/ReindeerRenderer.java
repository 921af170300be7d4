/*
 * Picks a base, baby or Christmas texture for the reindeer and stacks three conditional layers on
 * it: a saddle model, an antler overlay drawn on the main model, and an emissive antler glow on
 * its own model. A festive status of 2 or more forces the Christmas texture. A status of 1 counts
 * only while the common config reports Christmas, and even then it enables the antler layers but
 * not the Christmas body texture. The antler layers never show when m_6162_() is true.
 */
package com.zalrovia.blue_skies.client.renders.entities.passive;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.BlueSkiesConfig;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.passive.ReindeerModel;
import com.zalrovia.blue_skies.client.renders.entities.layers.EmissiveRenderLayer;
import com.zalrovia.blue_skies.client.renders.entities.layers.TextureRenderLayer;
import com.zalrovia.blue_skies.entities.passive.ReindeerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ReindeerRenderer<T extends ReindeerEntity> extends MobRenderer<T, ReindeerModel<T>>
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/reindeer/reindeer.png");
	private static final ResourceLocation TEXTURE_BABY = BlueSkies.locate("textures/entity/reindeer/reindeer_baby.png");
	private static final ResourceLocation TEXTURE_SADDLE = BlueSkies.locate("textures/entity/reindeer/saddle.png");
	private static final ResourceLocation TEXTURE_XMAS = BlueSkies.locate("textures/entity/reindeer/reindeer_xmas.png");
	private static final ResourceLocation TEXTURE_XMAS_ANTLER_GLOW = BlueSkies.locate("textures/entity/reindeer/reindeer_xmas_antler_glow.png");
	private static final ResourceLocation TEXTURE_XMAS_ANTLER_OVERLAY = BlueSkies.locate("textures/entity/reindeer/reindeer_xmas_antler_overlay.png");

	public ReindeerRenderer(EntityRendererProvider.Context context)
	{
		super(context, new ReindeerModel<>(context.m_174023_(SkiesRenderRefs.REINDEER)), 0.7F);
		// The saddle is drawn with its own ReindeerModel from REINDEER_SADDLE, and only while
		// isSaddled() is true.
		this.m_115326_(new TextureRenderLayer<T, ReindeerModel<T>>(this, new ReindeerModel<>(context.m_174023_(SkiesRenderRefs.REINDEER_SADDLE)), TEXTURE_SADDLE)
		{
			@Override
			protected boolean shouldRenderOverlay(T entity)
			{
				return entity.isSaddled();
			}
		});

		// Unlike the saddle and glow layers, this layer gets only a texture and no model of its
		// own.
		this.m_115326_(new TextureRenderLayer<T, ReindeerModel<T>>(this, TEXTURE_XMAS_ANTLER_OVERLAY)
		{
			@Override
			protected boolean shouldRenderOverlay(T entity)
			{
				int event = entity.getFestiveStatus();
				// Worked example: an adult with status 1 gives true while isChristmas() is true
				// and false otherwise. A status of 3 gives true for an adult but false whenever
				// m_6162_() is true.
				return (event >= 2 || (BlueSkiesConfig.COMMON.isChristmas() && event >= 1)) && !entity.m_6162_() ;
			}
		});

		this.m_115326_(new EmissiveRenderLayer<T, ReindeerModel<T>>(this, new ReindeerModel<>(context.m_174023_(SkiesRenderRefs.REINDEER_XMAS_GLOW)), TEXTURE_XMAS_ANTLER_GLOW)
		{
			@Override
			protected boolean shouldRenderOverlay(T entity)
			{
				int event = entity.getFestiveStatus();
				// This is the same condition as the antler overlay, so the overlay and the glow
				// show under the same circumstances.
				return (event >= 2 || (BlueSkiesConfig.COMMON.isChristmas() && event >= 1)) && !entity.m_6162_();
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		// The festive check comes before the m_6162_() check, so an entity with status 2 gets
		// TEXTURE_XMAS even when the baby texture would otherwise apply.
		if (entity.getFestiveStatus() >= 2)
			return TEXTURE_XMAS;
		return entity.m_6162_() ? TEXTURE_BABY : TEXTURE;
	}

}
