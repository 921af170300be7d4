/*
 * Defines a headless quadruped layer with a body and four legs on a 64 by 64 texture, and swings
 * its legs with the same formulas the ram model uses. createWoolLayer places the parts by name and
 * the constructor fetches them back. m_5608_ returns all five parts and m_5607_ returns none.
 */
package com.zalrovia.blue_skies.client.models.entities.passive;

import java.util.List;

import net.minecraft.client.model.QuadrupedModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class StardustWoolModel<T extends Entity> extends QuadrupedModel<T>
{
	protected final ModelPart f_103493_;
	protected final ModelPart f_170852_;
	protected final ModelPart f_170853_;
	protected final ModelPart f_170854_;
	protected final ModelPart f_170855_;

	public StardustWoolModel(ModelPart model)
	{
		super(model, false, 8.0F, 4.0F, 2.0F, 2.0F, 24);

		this.f_103493_ = model.m_171324_("body");
		this.f_170854_ = model.m_171324_("right_front_leg");
		this.f_170855_ = model.m_171324_("left_front_leg");
		this.f_170852_ = model.m_171324_("right_hind_leg");
		this.f_170853_ = model.m_171324_("left_hind_leg");
	}

	public static LayerDefinition createWoolLayer()
	{
		MeshDefinition mesh = QuadrupedModel.m_170864_(0, CubeDeformation.f_171458_);
		PartDefinition root = mesh.m_171576_();

		// The body cube is one unit larger on each axis than the ram's and carries a 0.01
		// deformation. Its pose offsets sit 0.5 lower than the ram body's on each axis: -5 vs
		// -4.5, 4.5 vs 5, and -10.5 vs -10.
		root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 33).m_171488_(0.0F, 0.0F, 0.0F, 10.0F, 10.0F, 21.0F, new CubeDeformation(0.01F)), PartPose.m_171419_(-5.0F, 4.5F, -10.5F));

		// The legs use the same pose positions as the ram model's legs, with a wider and shorter
		// cube.
		root.m_171599_("right_front_leg", CubeListBuilder.m_171558_().m_171514_(23, 0).m_171481_(-0.5F, -0.5F, -2.0F, 4.0F, 5.0F, 4.0F), PartPose.m_171419_(-4.5F, 14.0F, -7.5F));
		root.m_171599_("left_front_leg", CubeListBuilder.m_171558_().m_171514_(23, 0).m_171480_().m_171481_(-0.5F, -0.5F, -2.0F, 4.0F, 5.0F, 4.0F), PartPose.m_171419_(1.5F, 14.0F, -7.5F));

		root.m_171599_("right_hind_leg", CubeListBuilder.m_171558_().m_171514_(23, 0).m_171481_(-0.5F, -0.5F, -2.0F, 4.0F, 5.0F, 4.0F), PartPose.m_171419_(-4.5F, 14.0F, 7.5F));
		root.m_171599_("left_hind_leg", CubeListBuilder.m_171558_().m_171514_(23, 0).m_171480_().m_171481_(-0.5F, -0.5F, -2.0F, 4.0F, 5.0F, 4.0F), PartPose.m_171419_(1.5F, 14.0F, 7.5F));

		return LayerDefinition.m_171565_(mesh, 64, 64);
	}

	@Override
	public Iterable<ModelPart> m_5608_()
	{
		return List.of(this.f_103493_, this.f_170852_, this.f_170853_, this.f_170854_, this.f_170855_);
	}

	@Override
	public Iterable<ModelPart> m_5607_()
	{
		// Returns an empty list because this layer has no head part.
		return List.of();
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Body pitch is pinned to 0 on each call.
		this.f_103493_.f_104203_ = 0.0F;
		// The legs follow the same phase pattern as the ram's: right hind and left front move in
		// step, while left hind and right front are offset by PI. A limbSwingAmount of 0 gives 0
		// for each leg.
		this.f_170852_.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.f_170853_.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		this.f_170854_.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		this.f_170855_.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
	}
}
