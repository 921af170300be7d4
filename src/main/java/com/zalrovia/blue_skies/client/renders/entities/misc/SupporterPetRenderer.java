package com.zalrovia.blue_skies.client.renders.entities.misc;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.misc.pet.PetArtificialGolemModel;
import com.zalrovia.blue_skies.client.models.entities.misc.pet.PetNyctoflyModel;
import com.zalrovia.blue_skies.client.models.entities.misc.pet.PetStoneletModel;
import com.zalrovia.blue_skies.entities.SupporterPetEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws the supporter pet with the model and texture of its kind: 0 a baby nyctofly, 1 a pebblet,
 * 2 a baby artificial golem.
 */
@OnlyIn(Dist.CLIENT)
public class SupporterPetRenderer<T extends SupporterPetEntity> extends MobRenderer<T, EntityModel<T>>
{
	/**
	 * Index i holds kind i's texture, in the same order as the models: 0 nyctofly, 1 pebblet, 2
	 * artificial golem.
	 */
	private static final List<ResourceLocation> TEXTURES = List.of(BlueSkies.locate("textures/entity/supporter_pet/baby_nyctofly_supporter_pet.png"), BlueSkies.locate("textures/entity/supporter_pet/pebblet_supporter_pet.png"), BlueSkies.locate("textures/entity/supporter_pet/baby_artificial_golem_supporter_pet.png"));

	private final List<EntityModel<T>> models;

	public SupporterPetRenderer(EntityRendererProvider.Context context)
	{
		// 0.4F is the MobRenderer shadow radius.
		super(context, new PetNyctoflyModel<>(context.m_174023_(SkiesRenderRefs.BABY_NYCTOFLY_SUPPORTER_PET)), 0.4F);
		// This list must keep the order of TEXTURES, because getKind indexes both with the same
		// number.
		this.models = List.of(this.f_115290_, new PetStoneletModel<>(context.m_174023_(SkiesRenderRefs.PEBBLET_SUPPORTER_PET)), new PetArtificialGolemModel<>(context.m_174023_(SkiesRenderRefs.BABY_ARTIFICIAL_GOLEM_SUPPORTER_PET)));
	}

	@Override
	public void m_7392_(T entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn)
	{
		// The pet can change its kind at any time, so the model is picked each frame.
		this.f_115290_ = this.models.get(getKind(entityIn));
		// The model swap above has to come before this call, since the super call draws the frame.
		super.m_7392_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		// Uses the same index as the model, so texture and model always agree.
		return TEXTURES.get(getKind(entity));
	}

	/**
	 * Any kind other than 1 or 2 is drawn as the nyctofly.
	 */
	private static int getKind(SupporterPetEntity entity)
	{
		// A type ID of 5 or -1 gives 0, so neither list is ever indexed out of range.
		return entity.getTypeID() == 1 || entity.getTypeID() == 2 ? entity.getTypeID() : 0;
	}
}
