/*
 * Builds a spear as one part tree, with "stick" under the mesh root and the two cross parts under
 * the stick. The constructor fetches the parts in that order. m_7695_ draws only the stick and
 * passes colour and alpha through, so the cross parts are reached only through it.
 */
package com.zalrovia.blue_skies.client.models.entities.misc;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;

public class SpearModel extends Model
{
	protected final ModelPart stick;

	protected final ModelPart cross1;
	protected final ModelPart cross2;

	public SpearModel(ModelPart model)
	{
		super(RenderType::m_110446_);
		this.stick = model.m_171324_("stick");
		this.cross1 = this.stick.m_171324_("cross_1");
		this.cross2 = this.stick.m_171324_("cross_2");
	}

	public static LayerDefinition createSpearLayer(CubeDeformation size, boolean isSoulbound)
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		// The caller's CubeDeformation is applied to all three cubes, so one size value inflates
		// the whole spear.
		PartDefinition stick = root.m_171599_("stick", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, 2, -0.5F, 1, 28, 1, size), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// isSoulbound picks 9 instead of 7 for the fifth size value of both cross cubes. The two
		// cross parts differ only in their fifth pose argument, ±0.7854 (about ±π/4).
		stick.m_171599_("cross_1", CubeListBuilder.m_171558_().m_171514_(4, 0).m_171488_(-3.5F, -4, 0.0F, 7, isSoulbound ? 9 : 7, 0, size), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.7854F, 0.0F));
		stick.m_171599_("cross_2", CubeListBuilder.m_171558_().m_171514_(4, 0).m_171488_(-3.5F, -4, 0.0F, 7, isSoulbound ? 9 : 7, 0, size), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

		return LayerDefinition.m_171565_(mesh, 32, 32);
	}

	public void m_7695_(PoseStack matrixStackIn, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha)
	{
		this.stick.m_104306_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}

}
