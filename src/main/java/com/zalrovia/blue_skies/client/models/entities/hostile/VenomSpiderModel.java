/*
 * Client model for an eight-legged mob whose head, body, abdomen and legs all sit directly under
 * one root. The head carries two pincer parts on each side. createBodyLayer builds that layout,
 * and the constructor fetches each part by its name. Each pose update first assigns every leg a
 * fixed splayed pose, then adds a walk offset from limbSwing, and finally sets a slow idle sway on
 * the abdomen and pincers from ageInTicks.
 */
package com.zalrovia.blue_skies.client.models.entities.hostile;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class VenomSpiderModel<T extends Entity> extends HierarchicalModel<T>
{
	/**
	 * Returned as the model root, so all the parts below are drawn through it.
	 */
	private final ModelPart root;
	protected final ModelPart head;
	protected final ModelPart rightPinser, leftPinser, leftPinserEnd, rightPinserEnd;
	protected final ModelPart body;
	protected final ModelPart butt;
	protected final ModelPart rightHindLeg;
	protected final ModelPart leftHindLeg;
	protected final ModelPart rightMiddleHindLeg;
	protected final ModelPart leftMiddleHindLeg;
	protected final ModelPart rightMiddleFrontLeg;
	protected final ModelPart leftMiddleFrontLeg;
	protected final ModelPart rightFrontLeg;
	protected final ModelPart leftFrontLeg;

	public VenomSpiderModel(ModelPart model)
	{
		this.root = model;
		// The four pincer lookups go through head because createBodyLayer adds them as head's
		// children; everything else is looked up on the root.
		this.head = model.m_171324_("head");
		this.rightPinser = this.head.m_171324_("right_pinser");
		this.rightPinserEnd = this.head.m_171324_("right_pinser_end");
		this.leftPinser = this.head.m_171324_("left_pinser");
		this.leftPinserEnd = this.head.m_171324_("left_pinser_end");
		this.body = model.m_171324_("body");
		this.butt = model.m_171324_("butt");
		this.rightHindLeg = model.m_171324_("right_hind_leg");
		this.leftHindLeg = model.m_171324_("left_hind_leg");
		this.rightMiddleHindLeg = model.m_171324_("right_middle_hind_leg");
		this.leftMiddleHindLeg = model.m_171324_("left_middle_hind_leg");
		this.rightMiddleFrontLeg = model.m_171324_("right_middle_front_leg");
		this.leftMiddleFrontLeg = model.m_171324_("left_middle_front_leg");
		this.rightFrontLeg = model.m_171324_("right_front_leg");
		this.leftFrontLeg = model.m_171324_("left_front_leg");
	}

	/**
	 * Builds the 64x64 texture layout. All right legs share one cube reaching from x -15 to 1, and
	 * all left legs share its mirror from -1 to 15. Each pair differs only by pivot z, which runs
	 * 2, 1, 0 and -1 from the hind pair to the front pair.
	 */
	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(32, 4).m_171481_(-3.5F, -3.5F, -7.0F, 7.0F, 7.0F, 7.0F), PartPose.m_171419_(0.0F, 15.0F, -3.0F));
		head.m_171599_("right_pinser", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171480_().m_171481_(-2.8F, 2.0F, -10.0F, 1.0F, 1.0F, 3.0F), PartPose.f_171404_);
		head.m_171599_("right_pinser_end", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171480_().m_171481_(-1.8F, 2.0F, -10.0F, 1.0F, 1.0F, 1.0F), PartPose.f_171404_);
		head.m_171599_("left_pinser", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171481_(1.8F, 2.0F, -10.0F, 1.0F, 1.0F, 3.0F), PartPose.f_171404_);
		head.m_171599_("left_pinser_end", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171481_(0.8F, 2.0F, -10.0F, 1.0F, 1.0F, 1.0F), PartPose.f_171404_);
		root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F), PartPose.m_171419_(0.0F, 15.0F, 0.0F));
		root.m_171599_("butt", CubeListBuilder.m_171558_().m_171514_(0, 19).m_171481_(-6.0F, -5.0F, -1.0F, 12.0F, 10.0F, 14.0F), PartPose.m_171419_(0.0F, 15.0F, 4.0F));
		CubeListBuilder rightHindLeg = CubeListBuilder.m_171558_().m_171514_(18, 0).m_171481_(-15.0F, -1.0F, -1.0F, 16.0F, 2.0F, 2.0F);
		CubeListBuilder leftHindLeg = CubeListBuilder.m_171558_().m_171514_(18, 0).m_171481_(-1.0F, -1.0F, -1.0F, 16.0F, 2.0F, 2.0F);
		root.m_171599_("right_hind_leg", rightHindLeg, PartPose.m_171419_(-4.0F, 15.0F, 2.0F));
		root.m_171599_("left_hind_leg", leftHindLeg, PartPose.m_171419_(4.0F, 15.0F, 2.0F));
		root.m_171599_("right_middle_hind_leg", rightHindLeg, PartPose.m_171419_(-4.0F, 15.0F, 1.0F));
		root.m_171599_("left_middle_hind_leg", leftHindLeg, PartPose.m_171419_(4.0F, 15.0F, 1.0F));
		root.m_171599_("right_middle_front_leg", rightHindLeg, PartPose.m_171419_(-4.0F, 15.0F, 0.0F));
		root.m_171599_("left_middle_front_leg", leftHindLeg, PartPose.m_171419_(4.0F, 15.0F, 0.0F));
		root.m_171599_("right_front_leg", rightHindLeg, PartPose.m_171419_(-4.0F, 15.0F, -1.0F));
		root.m_171599_("left_front_leg", leftHindLeg, PartPose.m_171419_(4.0F, 15.0F, -1.0F));
		return LayerDefinition.m_171565_(mesh, 64, 64);
	}

	@Override
	public ModelPart m_142109_()
	{
		return this.root;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Both head angles come from degrees and are converted to radians.
		this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
		// The base pose is assigned with = on every call, so the += walk offsets below start from
		// it each frame instead of piling up.
		float f = ((float) Math.PI / 4F);
		this.rightHindLeg.f_104205_ = -f;
		this.leftHindLeg.f_104205_ = f;
		this.rightMiddleHindLeg.f_104205_ = -0.58119464F;
		this.leftMiddleHindLeg.f_104205_ = 0.58119464F;
		this.rightMiddleFrontLeg.f_104205_ = -0.58119464F;
		this.leftMiddleFrontLeg.f_104205_ = 0.58119464F;
		this.rightFrontLeg.f_104205_ = -f;
		this.leftFrontLeg.f_104205_ = f;
		float f1 = ((float) Math.PI / 8F);
		// The yaw signs point the hind and middle-hind pairs one way and the two front pairs the
		// other; the outer pairs use pi/4 and the middle pairs pi/8.
		this.rightHindLeg.f_104204_ = f;
		this.leftHindLeg.f_104204_ = -f;
		this.rightMiddleHindLeg.f_104204_ = f1;
		this.leftMiddleHindLeg.f_104204_ = -f1;
		this.rightMiddleFrontLeg.f_104204_ = -f1;
		this.leftMiddleFrontLeg.f_104204_ = f1;
		this.rightFrontLeg.f_104204_ = -f;
		this.leftFrontLeg.f_104204_ = f;
		// f2 to f5 differ only by phase offsets of 0, pi, pi/2 and 3pi/2, so the four leg pairs
		// swing out of step. Both f2 to f5 and f6 to f9 are scaled by 0.4 and limbSwingAmount, so
		// an amount of 0 leaves every leg in its base pose.
		float f2 = -(Mth.m_14089_(limbSwing * 0.6662F * 2.0F + 0.0F) * 0.4F) * limbSwingAmount;
		float f3 = -(Mth.m_14089_(limbSwing * 0.6662F * 2.0F + (float) Math.PI) * 0.4F) * limbSwingAmount;
		float f4 =  -(Mth.m_14089_(limbSwing * 0.6662F * 2.0F + ((float) Math.PI / 2F)) * 0.4F) * limbSwingAmount;
		float f5 = -(Mth.m_14089_(limbSwing * 0.6662F * 2.0F + (3.0F * (float) Math.PI / 2F)) * 0.4F) * limbSwingAmount;
		// f6 to f9 use half the limbSwing rate of f2 to f5. Math.abs gives each one the sign of
		// limbSwingAmount, or zero.
		float f6 = Math.abs(Mth.m_14031_(limbSwing * 0.6662F + 0.0F) * 0.4F) * limbSwingAmount;
		float f7 = Math.abs(Mth.m_14031_(limbSwing * 0.6662F + (float) Math.PI) * 0.4F) * limbSwingAmount;
		float f8 = Math.abs(Mth.m_14031_(limbSwing * 0.6662F + ((float) Math.PI / 2F)) * 0.4F) * limbSwingAmount;
		float f9 = Math.abs(Mth.m_14031_(limbSwing * 0.6662F + (3.0F * (float) Math.PI / 2F)) * 0.4F) * limbSwingAmount;
		// Each left leg gets the negated offset of its right partner, keeping the pair mirrored.
		this.rightHindLeg.f_104204_ += f2;
		this.leftHindLeg.f_104204_ += -f2;
		this.rightMiddleHindLeg.f_104204_ += f3;
		this.leftMiddleHindLeg.f_104204_ += -f3;
		this.rightMiddleFrontLeg.f_104204_ += f4;
		this.leftMiddleFrontLeg.f_104204_ += -f4;
		this.rightFrontLeg.f_104204_ += f5;
		this.leftFrontLeg.f_104204_ += -f5;
		this.rightHindLeg.f_104205_ += f6;
		this.leftHindLeg.f_104205_ += -f6;
		this.rightMiddleHindLeg.f_104205_ += f7;
		this.leftMiddleHindLeg.f_104205_ += -f7;
		this.rightMiddleFrontLeg.f_104205_ += f8;
		this.leftMiddleFrontLeg.f_104205_ += -f8;
		this.rightFrontLeg.f_104205_ += f9;
		this.leftFrontLeg.f_104205_ += -f9;

		// A slow abdomen rock from ageInTicks, scaled by 0.12 and independent of walking.
		this.butt.f_104203_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.12F;

		// Half the rate of the abdomen rock, scaled by 0.02; the left pincers take it negated so
		// the two sides mirror each other.
		float animation = Mth.m_14089_(ageInTicks * 0.1F) * 0.02F;

		this.rightPinser.f_104204_ = animation;
		this.rightPinserEnd.f_104204_ = animation;
		this.leftPinser.f_104204_ = -animation;
		this.leftPinserEnd.f_104204_ = -animation;
	}
}
