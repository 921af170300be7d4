/*
 * Draws the stardust ram with one fixed texture, a StardustRamModel from STARDUST_RAM, and a
 * StardustWoolLayer. That layer carries its own StardustWoolModel built from STARDUST_RAM_FUR, so
 * the wool is a separate model from the body. Every frame 1.2 is applied on all three axes.
 */
package com.zalrovia.blue_skies.client.renders.entities.passive;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.passive.StardustRamModel;
import com.zalrovia.blue_skies.client.models.entities.passive.StardustWoolModel;
import com.zalrovia.blue_skies.client.renders.entities.layers.StardustWoolLayer;
import com.zalrovia.blue_skies.entities.passive.StardustRamEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class StardustRamRenderer<T extends StardustRamEntity> extends MobRenderer<T, StardustRamModel<T>>
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/stardust_ram/stardust_ram.png");

	public StardustRamRenderer(EntityRendererProvider.Context context)
	{
		super(context, new StardustRamModel<>(context.m_174023_(SkiesRenderRefs.STARDUST_RAM)), 1.0F);
		// The wool layer is given this renderer and its own model; when and how it draws is
		// decided inside StardustWoolLayer.
		this.m_115326_(new StardustWoolLayer<>(this, new StardustWoolModel<>(context.m_174023_(SkiesRenderRefs.STARDUST_RAM_FUR))));

	}

	@Override
	protected void m_7546_(T entitylivingbaseIn, PoseStack matrixStackIn, float partialTicks)
	{
		// This override does not call super, so the parent's version of this hook is replaced by
		// this one call.
		matrixStackIn.m_85841_(1.2F, 1.2F, 1.2F);
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		// The body texture is fixed, so any difference in the wool's look comes from the wool
		// layer.
		return TEXTURE;
	}
}
