package com.zalrovia.blue_skies.client.renders.entities.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nullable;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Draws one more texture over the entity, either on the renderer's own model or on a model of its
 * own (a saddle, a glow shell) that is posed the same way each frame.
 */
public class TextureRenderLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M>
{
	/**
	 * Null means the renderer's model is drawn again with this texture.
	 */
	@Nullable
	private final EntityModel<? super T> model;
	private final ResourceLocation texture;

	/**
	 * Draws the renderer's own model again with this texture.
	 */
	public TextureRenderLayer(RenderLayerParent<T, M> renderer, ResourceLocation texture)
	{
		this(renderer, null, texture);
	}

	public TextureRenderLayer(RenderLayerParent<T, M> renderer, @Nullable EntityModel<? super T> model, ResourceLocation texture)
	{
		super(renderer);
		this.model = model;
		this.texture = texture;
	}

	/**
	 * Subclasses narrow when the texture shows, such as only while saddled.
	 */
	protected boolean shouldRenderOverlay(T entity)
	{
		return true;
	}

	protected RenderType getRenderType(EntityModel<? super T> model, ResourceLocation texture)
	{
		// By default the drawn model picks the render type; EmissiveRenderLayer swaps in its own.
		return model.m_103119_(texture);
	}

	protected int getLight(int packedLight)
	{
		// By default the overlay is lit like the entity.
		return packedLight;
	}

	@Override
	public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Invisible entities never show an overlay, whichever model it uses.
		if (entity.m_20145_() || !this.shouldRenderOverlay(entity))
			return;

		// A local copy, so the field stays null and the fallback is taken on every frame.
		EntityModel<? super T> drawn = this.model;
		if (drawn == null)
		{
			// The renderer has already posed its own model for this frame.
			drawn = this.m_117386_();
		}
		else
		{
			// A separate model is not touched by the renderer, so it takes the parent's swing and
			// age state and is posed from the same inputs.
			M parent = this.m_117386_();
			// Only these two fields are copied from the parent. The pose comes from the two calls
			// below.
			drawn.f_102608_ = parent.f_102608_;
			drawn.f_102610_ = parent.f_102610_;
			drawn.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
			drawn.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}

		// The render type is asked of the model actually drawn, so with no model of its own the
		// renderer's model decides.
		VertexConsumer consumer = buffer.m_6299_(this.getRenderType(drawn, this.texture));
		// A white, opaque tint leaves the texture's colours as they are.
		drawn.m_7695_(poseStack, consumer, this.getLight(packedLight), OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
	}
}
