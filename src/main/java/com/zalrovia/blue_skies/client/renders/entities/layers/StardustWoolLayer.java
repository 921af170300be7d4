package com.zalrovia.blue_skies.client.renders.entities.layers;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.models.entities.passive.StardustRamModel;
import com.zalrovia.blue_skies.client.models.entities.passive.StardustWoolModel;
import com.zalrovia.blue_skies.entities.passive.StardustRamEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws the ram's fleece in its dye colour until it is sheared.
 */
@OnlyIn(Dist.CLIENT)
public class StardustWoolLayer<T extends StardustRamEntity> extends RenderLayer<T, StardustRamModel<T>>
{
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/entity/stardust_ram/stardust_ram_fur.png");

	/**
	 * This model is apart from the renderer's, so nothing poses it but this layer.
	 */
	private final StardustWoolModel<T> model;

	public StardustWoolLayer(RenderLayerParent<T, StardustRamModel<T>> renderer, StardustWoolModel<T> model)
	{
		super(renderer);
		this.model = model;
	}

	@Override
	public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Returns before posing, so a skipped ram leaves the wool model as last posed.
		if (entity.m_29875_() || entity.m_20145_())
			return;

		// The fleece is a separate model, so it takes the ram's age state and gait each frame to
		// stay on the body and legs.
		this.model.f_102610_ = this.m_117386_().f_102610_;
		// Posed in the same order as TextureRenderLayer uses, m_6839_ first and then m_6973_, from
		// the inputs the ram's model got.
		this.model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
		this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

		// The fur texture is pale, so tinting it by the dye colour gives the dyed fleece.
		float[] color = Sheep.m_29829_(entity.m_29874_());
		// The wool model chooses the render type for the fur texture.
		VertexConsumer consumer = buffer.m_6299_(this.model.m_103119_(TEXTURE));
		// The array gives red, green and blue. Alpha stays 1, so the fleece is opaque.
		this.model.m_7695_(poseStack, consumer, packedLight, OverlayTexture.f_118083_, color[0], color[1], color[2], 1.0F);
	}
}
