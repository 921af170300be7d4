/*
 * Renders CrynocerousEntity through TranslucentMobRenderer with a model baked from the CRYNOCEROUS
 * layer and a wide 1.5F shadow radius. Each entity's texture is chosen between plain and packed
 * ice. m_7546_ is the only place the pose changes, and it switches on f_20919_.
 */
package com.zalrovia.blue_skies.client.renders.entities.hostile;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.hostile.CrynocerousModel;
import com.zalrovia.blue_skies.client.renders.entities.util.TranslucentMobRenderer;
import com.zalrovia.blue_skies.entities.hostile.CrynocerousEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class CrynocerousRenderer<T extends CrynocerousEntity> extends TranslucentMobRenderer<T, CrynocerousModel<T>>
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/frost_spirit/cryno_ice.png");
	private static final ResourceLocation TEXTURE_PACKED = BlueSkies.locate("textures/entity/frost_spirit/cryno_packed_ice.png");

	public CrynocerousRenderer(EntityRendererProvider.Context context)
	{
		super(context, new CrynocerousModel<>(context.m_174023_(SkiesRenderRefs.CRYNOCEROUS)), 1.5F);
	}

	@Override
	protected void m_7546_(T entityIn, PoseStack matrixStackIn, float partialTicks)
	{
		if (entityIn.f_20919_ > 0)
		{
			// Branch taken when f_20919_ is positive: all three factors are 0.
			matrixStackIn.m_85841_(0, 0, 0);
		}
		else
		{
			// Every other case, including f_20919_ of 0 or a negative value, passes 1.2F on all
			// three axes.
			matrixStackIn.m_85841_(1.2F, 1.2F, 1.2F);
		}
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		// Same rule as the armored spirit: a value of 1 picks the packed texture, and anything
		// else picks TEXTURE.
		return entity.getIceType() == 1 ? TEXTURE_PACKED : TEXTURE;
	}
}
