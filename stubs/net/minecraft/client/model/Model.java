// Stand-in for Minecraft's net.minecraft.client.model.Model: a model with its render-type factory; drawing is the subclass's.
package net.minecraft.client.model;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public abstract class Model
{
	protected final Function<ResourceLocation, RenderType> f_103107_;

	public Model(Function<ResourceLocation, RenderType> renderType)
	{
		this.f_103107_ = renderType;
	}

	public final RenderType m_103119_(ResourceLocation location)
	{
		return this.f_103107_.apply(location);
	}

	public abstract void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha);
}
