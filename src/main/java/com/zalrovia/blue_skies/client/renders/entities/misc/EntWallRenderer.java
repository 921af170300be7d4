/*
 * Renders an EntWallEntity through the living-entity pipeline with an EntWallModel baked from
 * SkiesRenderRefs.ENT_WALL. The overridden hooks do three things: they turn the wall 90 when it
 * doesn't face Z, slide it during its first 45 ticks, and leave the m_7523_ hook empty. getVariant
 * builds a string key that also separates the two orientations.
 */
package com.zalrovia.blue_skies.client.renders.entities.misc;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.client.models.entities.misc.EntWallModel;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.ent.EntWallEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

@SuppressWarnings("unused")
public class EntWallRenderer<T extends EntWallEntity> extends LivingEntityRenderer<T, EntWallModel<T>>
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/starlit_crusher/wall.png");

	public EntWallRenderer(EntityRendererProvider.Context context)
	{
		super(context, new EntWallModel<>(context.m_174023_(SkiesRenderRefs.ENT_WALL)), 0.0F);
	}

	@Override
	protected void m_7546_(T entityliving, PoseStack matrixStackIn, float partialTicks)
	{
		// Walls not facing Z are rotated 90 about f_122225_, so one model serves both
		// orientations.
		if (!entityliving.isFacingZ()) {
			matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(90.0F));
		}
		float translateAmount = (entityliving.f_19797_ + partialTicks) * 0.1F;

		if (entityliving.f_19797_ < 45) {
			// Offset = 3 - min(3, age * 0.1). That is 3 at age 0, 1.5 at age 15 and 0 from age 30
			// on. From tick 45, no shift is applied at all.
			matrixStackIn.m_85837_(0.0D, 3 + -Math.min(3, translateAmount), 0.0D);
		}
	}

	@Override
	protected boolean m_6512_(T entity)
	{
		// Besides the base check, this needs either m_6052_() to be true, or m_8077_() to be true
		// while the entity is the f_114359_ held by f_114476_.
		return super.m_6512_(entity) && (entity.m_6052_() || entity.m_8077_() && entity == this.f_114476_.f_114359_);
	}

	@Override
	protected float m_6441_(T entityLivingBaseIn)
	{
		return 0.0F;
	}

	/**
	 * The empty body replaces the inherited behaviour of this hook, so the wall's orientation
	 * comes only from m_7546_.
	 */
	@Override
	protected void m_7523_(T entityLiving, PoseStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks)
	{
	}

	/**
	 * Key string. For an EntWallRenderer it is the texture location followed by "%" and the facing
	 * flag, such as ...wall.png%true. Any other renderer gets the bare location. The cast expects
	 * an EntWallEntity.
	 */
	public static String getVariant(EntityRenderer<EntWallEntity> entityRenderer, Entity entity)
	{
		if (entityRenderer instanceof EntWallRenderer) {
			EntWallEntity wall = (EntWallEntity) entity;
			return TEXTURE.toString() + "%" + wall.isFacingZ();
		}
		return TEXTURE.toString();
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		return TEXTURE;
	}
}
