/*
 * Builds the geometry of a four-legged creature and poses it on every call to m_6973_.
 * createBodyLayer puts head, body and four legs on the root. Fur, ears and snout hang under the
 * head, fangs under the snout, and scales and tail under the body. The constructor fetches each
 * named part from its parent into a field, so the names in both methods must match. m_6973_ swings
 * the legs from limbSwing. While the entity's charging scale is above zero, it also lowers and
 * tilts the head, body and front legs and sways the tail.
 */
package com.zalrovia.blue_skies.client.models.entities.hostile;

import com.zalrovia.blue_skies.entities.hostile.DiophydeProwlerEntity;

import java.util.List;

import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class DiophydeProwlerModel<T extends DiophydeProwlerEntity> extends ListModel<T>
{
	protected final ModelPart body, scales, tail, rightFrontLeg, leftFrontLeg, rightHindLeg, leftHindLeg, head, snout, rightFang, leftFang, rightEar, leftEar, rightFur, leftFur, topFur;

	/**
	 * Every child is looked up on its parent, such as fangs on snout and tail on body, mirroring
	 * the nesting in createBodyLayer; a lookup on the wrong parent would not find the name.
	 */
	public DiophydeProwlerModel(ModelPart model)
	{
		this.head = model.m_171324_("head");

		this.rightFur = this.head.m_171324_("right_fur");
		this.leftFur = this.head.m_171324_("left_fur");
		this.topFur = this.head.m_171324_("top_fur");
		this.rightEar = this.head.m_171324_("right_ear");
		this.leftEar = this.head.m_171324_("left_ear");

		this.snout = this.head.m_171324_("snout");
		this.rightFang = this.snout.m_171324_("right_fang");
		this.leftFang = this.snout.m_171324_("left_fang");

		this.body = model.m_171324_("body");
		this.scales = this.body.m_171324_("scales");
		this.tail = this.body.m_171324_("tail");

		this.rightFrontLeg = model.m_171324_("right_front_leg");
		this.leftFrontLeg = model.m_171324_("left_front_leg");
		this.rightHindLeg = model.m_171324_("right_hind_leg");
		this.leftHindLeg = model.m_171324_("left_hind_leg");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-5.5F, -4.0F, -7.5F, 11.0F, 8.0F, 8.0F), PartPose.m_171419_(0.0F, 4.0F, -15.5F));

		// Right and left fur share texture offset (39, 6) and mirror each other: opposite x pivot,
		// opposite 0.5236F angle, and only the right one adds m_171480_.
		head.m_171599_("right_fur", CubeListBuilder.m_171558_().m_171514_(39, 6).m_171480_().m_171481_(-4.0F, -4.0F, 0.0F, 4.0F, 8.0F, 0.0F), PartPose.m_171423_(-5.5F, 0.0F, -7.5F, 0.0F, 0.5236F, 0.0F));
		head.m_171599_("left_fur", CubeListBuilder.m_171558_().m_171514_(39, 6).m_171481_(0.0F, -4.0F, 0.0F, 4.0F, 8.0F, 0.0F), PartPose.m_171423_(5.5F, 0.0F, -7.5F, 0.0F, -0.5236F, 0.0F));
		head.m_171599_("top_fur", CubeListBuilder.m_171558_().m_171514_(39, 1).m_171481_(-5.5F, -4.0F, 0.0F, 11.0F, 4.0F, 0.0F), PartPose.m_171423_(0.0F, -4.0F, -7.5F, -0.5236F, 0.0F, 0.0F));

		head.m_171599_("right_ear", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171480_().m_171481_(-6.0F, -6.5F, -5.5F, 3.0F, 4.0F, 3.0F), PartPose.m_171419_(-2.5F, 2.5F, 0.5F));
		head.m_171599_("left_ear", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171481_(2.0F, -6.5F, -5.5F, 3.0F, 4.0F, 3.0F), PartPose.m_171419_(3.5F, 2.5F, 0.5F));

		// With the pivot added to the box corner, the snout spans y 0 to 4 and z -11.5 to -7.5
		// (7.1667 - 18.6667), ending at the head box's front face at z -7.5.
		PartDefinition snout = head.m_171599_("snout", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-3.0F, -14.0F, -18.6667F, 6.0F, 4.0F, 4.0F), PartPose.m_171419_(0.0F, 14.0F, 7.1667F));
		snout.m_171599_("right_fang", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171480_().m_171481_(-1.0F, -4.5F, -11.5F, 0.0F, 6.0F, 7.0F), PartPose.m_171419_(-2.0F, -5.5F, -10.1667F));
		snout.m_171599_("left_fang", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171481_(1.0F, -4.5F, -11.5F, 0.0F, 6.0F, 7.0F), PartPose.m_171419_(2.0F, -5.5F, -10.1667F));

		// Box y runs -13 to 0 from a pivot at 13, placing the body between y 0 and 13; 13 is also
		// the pivot height of all four legs.
		PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-7.5F, -13.0F, -13.5F, 15.0F, 13.0F, 27.0F, new CubeDeformation(0.01F)), PartPose.m_171419_(0.0F, 13.0F, -2.0F));
		body.m_171599_("scales", CubeListBuilder.m_171558_().m_171514_(25, 30).m_171481_(0.0F, -12.8F, -14.0F, 0.0F, 6.0F, 27.0F), PartPose.m_171419_(0.0F, -6.0F, 0.5F));
		// The tail pivots at z 13.5, the rear face of the body box (-13.5 + 27).
		body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(26, 64).m_171481_(-3.0F, -1.0F, -1.5F, 6.0F, 4.0F, 13.0F), PartPose.m_171419_(0.0F, -10.0F, 13.5F));

		root.m_171599_("right_front_leg", CubeListBuilder.m_171558_().m_171514_(0, 57).m_171480_().m_171481_(-3.0F, -1.0F, -3.0F, 6.0F, 12.0F, 6.0F), PartPose.m_171419_(-3.9F, 13.0F, -11.0F));
		root.m_171599_("left_front_leg", CubeListBuilder.m_171558_().m_171514_(0, 57).m_171481_(-3.0F, -1.0F, -3.0F, 6.0F, 12.0F, 6.0F), PartPose.m_171419_(4.0F, 13.0F, -11.0F));
		root.m_171599_("right_hind_leg", CubeListBuilder.m_171558_().m_171514_(0, 57).m_171480_().m_171481_(-3.0F, -1.0F, -3.0F, 6.0F, 12.0F, 6.0F), PartPose.m_171419_(-3.9F, 13.0F, 6.95F));
		root.m_171599_("left_hind_leg", CubeListBuilder.m_171558_().m_171514_(0, 57).m_171481_(-3.0F, -1.0F, -3.0F, 6.0F, 12.0F, 6.0F), PartPose.m_171419_(4.0F, 13.0F, 6.95F));

		return LayerDefinition.m_171565_(mesh, 128, 96);
	}

	/**
	 * Only the six root-level parts are listed; fur, ears, snout, fangs, scales and tail are not,
	 * since they hang under head or body.
	 */
	public Iterable<ModelPart> m_6195_()
	{
		return List.of(this.body, this.leftFrontLeg, this.rightFrontLeg, this.leftHindLeg, this.rightHindLeg, head);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// These are the four parts whose f_104201_ is raised with += in the charge branch, so each
		// call first writes back their createBodyLayer pivots; without this the offsets would pile
		// up frame after frame.
		this.rightFrontLeg.m_104227_(-3.9F, 13.0F, -11.0F);
		this.leftFrontLeg.m_104227_(4.0F, 13.0F, -11.0F);

		this.head.m_104227_(0.0F, 4.0F, -15.5F);
		this.body.m_104227_(0.0F, 13.0F, -2.0F);

		// The difference between ageInTicks and f_19797_ is handed to getChargingAnimationScale.
		float lastRotation = ageInTicks - entityIn.f_19797_;
		float scale = (entityIn.getChargingAnimationScale(lastRotation));
		// Squaring makes scale non-negative, so the charge branch is skipped only when it is
		// exactly zero; a raw 0.5 becomes 0.25.
		scale = scale * scale;

		this.head.f_104203_ = headPitch * 0.017453292F;
		this.head.f_104204_ = netHeadYaw * 0.017453292F;

		// Right hind and left front use the bare argument, left hind and right front add PI, and
		// limbSwingAmount scales all four, so at 0 every leg pitch is 0.
		this.rightHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.leftHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;

		this.rightFrontLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		this.leftFrontLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;

		// At rest (limbSwingAmount 0, scale 0) the tail sits at -0.8; at limbSwingAmount 1 it is
		// 0; scale 0.25 adds 0.5 on top.
		this.tail.f_104203_ = -0.8F + limbSwingAmount * 0.8F + (2.0F * scale);
		// Zeroed here so the sway set inside the charge branch does not stay once scale drops to
		// 0.
		this.tail.f_104204_ = 0.0F;
		this.tail.f_104205_ = 0.0F;

		this.body.f_104203_ = 0.0F;

		// Example with scale 0.25: front legs drop 0.75 and pitch a further -0.2, body pitch 0.05,
		// head drops 1.5 and body drops 0.75.
		if (scale > 0.0F)
		{
			this.rightFrontLeg.f_104201_ += (3.0F * scale);
			this.leftFrontLeg.f_104201_ += (3.0F * scale);

			this.rightFrontLeg.f_104203_ += -(0.8F * scale);
			this.leftFrontLeg.f_104203_ += -(0.8F * scale);

			this.body.f_104203_ = 0.2F * scale;

			this.head.f_104201_ += (6.0F * scale);

			this.body.f_104201_ += (3.0F * scale);

			// Sway depends on ageInTicks alone, not on movement, and its f_104205_ amplitude (0.2)
			// is twice its f_104204_ one (0.1).
			this.tail.f_104204_ = Mth.m_14089_(ageInTicks * 1.6F) * 0.1F;
			this.tail.f_104205_ = Mth.m_14089_(ageInTicks * 1.6F) * 0.2F;
		}
	}
}
