package com.zalrovia.blue_skies.client.renders.entities.util;

import javax.annotation.Nullable;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.world.entity.Mob;

/**
 * A mob renderer for see-through mobs such as the ice spirits: the body is drawn in the
 * translucent entity render type, so the texture's partly clear pixels blend with what is behind.
 */
public abstract class TranslucentMobRenderer<T extends Mob, M extends EntityModel<T>> extends MobRenderer<T, M>
{
	/**
	 * Subclasses pass the model and shadow radius; only the render type differs from MobRenderer.
	 */
	public TranslucentMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius)
	{
		super(context, model, shadowRadius);
	}

	/**
	 * When the body is visible or flagged translucent, uses the translucent type with the mob's
	 * own texture; otherwise returns the parent's result, which may be null.
	 */
	@Nullable
	@Override
	protected RenderType m_7225_(T entity, boolean bodyVisible, boolean translucent, boolean glowing)
	{
		// An invisible mob that only shows its outline keeps the default handling.
		if (bodyVisible || translucent)
			return RenderType.m_110473_(this.m_5478_(entity));
		return super.m_7225_(entity, bodyVisible, translucent, glowing);
	}
}
