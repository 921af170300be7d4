/*
 * Draws the shade monitor with a Halloween texture in its festive state and otherwise with a
 * texture looked up from the entity's biome id through ShadeMonitorEntity.Biomes. An emissive eyes
 * layer, drawn on the renderer's own model, is added only at festive status 2 or more. Every frame
 * the factor 1.4 is applied on all three axes.
 */
package com.zalrovia.blue_skies.client.renders.entities.passive;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.BlueSkiesConfig;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.passive.ShadeMonitorModel;
import com.zalrovia.blue_skies.client.renders.entities.layers.EmissiveRenderLayer;
import com.zalrovia.blue_skies.entities.passive.ShadeMonitorEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ShadeMonitorRenderer<T extends ShadeMonitorEntity> extends MobRenderer<T, ShadeMonitorModel<T>>
{
	private static final ResourceLocation TEXTURE_HALLOWEEN = BlueSkies.locate("textures/entity/shade_monitor/shade_monitor_halloween.png");
	private static final ResourceLocation TEXTURE_HALLOWEEN_EYES = BlueSkies.locate("textures/entity/shade_monitor/shade_monitor_halloween_eyes.png");

	public ShadeMonitorRenderer(EntityRendererProvider.Context context)
	{
		super(context, new ShadeMonitorModel<>(context.m_174023_(SkiesRenderRefs.SHADE_MONITOR)), 1.0F);
        this.m_115326_(new EmissiveRenderLayer<T, ShadeMonitorModel<T>>(this, TEXTURE_HALLOWEEN_EYES)
        {  
        	@Override
			protected boolean shouldRenderOverlay(T entity)
			{
				// This test is stricter than the one in m_5478_. A status of 1 during a configured
				// Halloween gives the Halloween body texture but no glowing eyes.
				return entity.getFestiveStatus() >= 2;
			}
        });
	}

	@Override
	protected void m_7546_(T entitylivingbaseIn, PoseStack matrixStackIn, float partialTickTime)
	{
		// The override applies only this call with 1.4 on x, y and z and does not call super.
		matrixStackIn.m_85841_(1.4F, 1.4F, 1.4F);
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		int event = entity.getFestiveStatus();
		// Worked example: status 0 always falls through to the biome texture. Status 1 uses the
		// Halloween texture only while isHalloween() is true. Status 2 uses it regardless of the
		// config.
		if (event >= 2 || (BlueSkiesConfig.COMMON.isHalloween() && event >= 1))
			return TEXTURE_HALLOWEEN;
		return ShadeMonitorEntity.Biomes.byId(entity.getBiome()).getTexture();
	}
}
