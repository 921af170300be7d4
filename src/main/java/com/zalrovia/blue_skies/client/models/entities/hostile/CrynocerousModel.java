/*
 * Builds a four-legged model. Neck, body and four legs are roots. The head, ears, spirit, snout
 * and horns chain under the neck, the tail sits under the body, and each leg carries a shoulder
 * child. m_6973_ moves the legs in diagonal pairs, turns the neck, and swings the tail. Neck pitch
 * is split by the entity's attackTimer: m_6973_ writes it from headPitch when the timer is 11 or
 * more, and m_6839_ writes it from a sine of the timer when it is below 11. So exactly one of the
 * two sets it for any timer value.
 */
package com.zalrovia.blue_skies.client.models.entities.hostile;

import com.zalrovia.blue_skies.entities.hostile.CrynocerousEntity;

import java.util.List;

import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.Mth;

public class CrynocerousModel<T extends CrynocerousEntity> extends ListModel<T>
{
	protected final ModelPart body;
	protected final ModelPart tail;
	protected final ModelPart neck;
	protected final ModelPart head;
	protected final ModelPart snout;
	protected final ModelPart backHorn;
	protected final ModelPart frontHorn;
	protected final ModelPart leftEar;
	protected final ModelPart rightEar;
	protected final ModelPart spirit;
	protected final ModelPart leftFrontLeg;
	protected final ModelPart leftShoulder;
	protected final ModelPart rightHindLeg;
	protected final ModelPart rightHindShoulder;
	protected final ModelPart rightFrontLeg;
	protected final ModelPart rightShoulder;
	protected final ModelPart leftHindLeg;
	protected final ModelPart leftHindShoulder;

	public CrynocerousModel(ModelPart model)
	{
		super(RenderType::m_110470_);
		
		// Each lookup name must match createBodyLayer, and nested parts are fetched from their
		// parent. Ears, spirit and snout come from head, and the horns come from snout.
		this.neck = model.m_171324_("neck");
		this.head = this.neck.m_171324_("head");
		this.rightEar = this.head.m_171324_("right_ear");
		this.leftEar = this.head.m_171324_("left_ear");
		this.spirit = this.head.m_171324_("spirit");
		this.snout = this.head.m_171324_("snout");
		this.frontHorn = this.snout.m_171324_("front_horn");
		this.backHorn = this.snout.m_171324_("back_horn");

		this.body = model.m_171324_("body");
		this.tail = this.body.m_171324_("tail");

		this.rightFrontLeg = model.m_171324_("right_front_leg");
		this.rightShoulder = this.rightFrontLeg.m_171324_("right_shoulder");

		this.leftFrontLeg = model.m_171324_("left_front_leg");
		this.leftShoulder = this.leftFrontLeg.m_171324_("left_shoulder");

		this.rightHindLeg = model.m_171324_("right_hind_leg");
		this.rightHindShoulder = this.rightHindLeg.m_171324_("right_hind_shoulder");

		this.leftHindLeg = model.m_171324_("left_hind_leg");
		this.leftHindShoulder = this.leftHindLeg.m_171324_("left_hind_shoulder");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		// m_171481_ takes integer sizes and no deformation, so this layer has a single fixed size
		// and createBodyLayer takes no argument.
		PartDefinition neck = root.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(98, 18).m_171481_(-5.5F, -6.0F, -4.25F, 11, 12, 4), PartPose.m_171419_(0.0F, 2.1F, -15.0F));
		
		PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(94, 0).m_171481_(-5.5F, -4.0F, -17.25F, 11, 10, 6), PartPose.m_171419_(0.0F, 0.0F, 7.0F));
		head.m_171599_("right_ear", CubeListBuilder.m_171558_().m_171514_(90, 52).m_171480_().m_171481_(-5.0F, -6.0F, -14.25F, 2, 2, 2), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		head.m_171599_("left_ear", CubeListBuilder.m_171558_().m_171514_(90, 52).m_171481_(3.0F, -6.0F, -14.25F, 2, 2, 2), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		head.m_171599_("spirit", CubeListBuilder.m_171558_().m_171514_(110, 55).m_171481_(-2.0F, -2.0F, -2.0F, 4, 4, 4), PartPose.m_171419_(0.0F, 0.5F, -12.35F));

		PartDefinition snout = head.m_171599_("snout", CubeListBuilder.m_171558_().m_171514_(96, 36).m_171481_(-4.5F, -1.0F, -24.25F, 9, 7, 7), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		snout.m_171599_("front_horn", CubeListBuilder.m_171558_().m_171514_(100, 55).m_171481_(-1.0F, -5.0F, -23.55F, 2, 4, 2), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		snout.m_171599_("back_horn", CubeListBuilder.m_171558_().m_171514_(100, 55).m_171481_(-1.0F, -7.0F, -20.25F, 2, 6, 2), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The body is built with the six-argument pose. The tail under it is built the same way
		// with its own -1.3614, which m_6973_ writes back every frame.
		PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-6.0F, -17.25F, -7.0F, 17, 29, 18), PartPose.m_171423_(-2.5F, 5.0F, 2.0F, 1.5708F, 0.0F, 0.0F));
		body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(75, 50).m_171481_(-1.5F, -0.25F, 0.0F, 3, 12, 2), PartPose.m_171423_(2.5F, 11.0F, 7.5F, -1.3614F, 0.0F, 0.0F));

		PartDefinition rightLeg = root.m_171599_("right_front_leg", CubeListBuilder.m_171558_().m_171514_(75, 25).m_171480_().m_171481_(-2.5F, -1.0F, -2.5F, 5, 16, 5), PartPose.m_171419_(-6.0F, 9.0F, -10.25F));
		rightLeg.m_171599_("right_shoulder", CubeListBuilder.m_171558_().m_171514_(75, 0).m_171480_().m_171481_(-3.5F, -2.0F, -10.25F, 2, 6, 6), PartPose.m_171419_(-0.5F, -1.0F, 7.25F));

		PartDefinition leftLeg = root.m_171599_("left_front_leg", CubeListBuilder.m_171558_().m_171514_(75, 25).m_171481_(-3.0F, 2.0F, -2.4F, 5, 14, 5), PartPose.m_171419_(6.0F, 9.0F, -10.25F));
		leftLeg.m_171599_("left_shoulder", CubeListBuilder.m_171558_().m_171514_(75, 0).m_171481_(2.5F, -2.0F, -10.25F, 2, 6, 6), PartPose.m_171419_(-0.5F, -1.0F, 7.25F));

		PartDefinition rightHindLeg = root.m_171599_("right_hind_leg", CubeListBuilder.m_171558_().m_171514_(75, 25).m_171480_().m_171481_(-2.5F, -1.0F, -2.5F, 5, 16, 5), PartPose.m_171419_(-6.0F, 9.0F, 10.25F));
		rightHindLeg.m_171599_("right_hind_shoulder", CubeListBuilder.m_171558_().m_171514_(75, 0).m_171480_().m_171481_(-3.5F, -2.0F, -10.25F, 2, 6, 6), PartPose.m_171419_(-0.5F, -1.0F, 7.25F));

		PartDefinition leftHindLeg = root.m_171599_("left_hind_leg", CubeListBuilder.m_171558_().m_171514_(75, 25).m_171481_(-2.5F, -1.0F, -2.5F, 5, 16, 5), PartPose.m_171419_(6.0F, 9.0F, 10.25F));
		leftHindLeg.m_171599_("left_hind_shoulder", CubeListBuilder.m_171558_().m_171514_(75, 0).m_171481_(2.5F, -2.0F, -10.25F, 2, 6, 6), PartPose.m_171419_(-0.5F, -1.0F, 7.25F));

		// The texture sizes here are 128 by 128, where the other models in this package use 64 by
		// 64.
		return LayerDefinition.m_171565_(mesh, 128, 128);
	}

	public void setRotationAngle(ModelPart modelRenderer, float x, float y, float z)
	{
		// Sets all three rotation fields in one call and leaves the position untouched.
		modelRenderer.f_104203_ = x;
		modelRenderer.f_104204_ = y;
		modelRenderer.f_104205_ = z;
	}

	public Iterable<ModelPart> m_6195_()
	{
		// Only the six root parts are listed. Head, snout, horns, ears, spirit, tail and shoulders
		// are reached through their parents.
		return List.of(this.neck, this.body, this.rightFrontLeg, this.leftFrontLeg, this.rightHindLeg, this.leftHindLeg);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Right front and left hind share the Math.PI offset, while left front and right hind do
		// not. Diagonal legs therefore move together, and each pair moves opposite the other. A
		// limbSwingAmount of 0 zeroes all four legs.
		this.rightFrontLeg.f_104203_ = Mth.m_14089_((float) (limbSwing * 0.6662F + Math.PI)) * 1.4F * limbSwingAmount;
		this.leftFrontLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.rightHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.leftHindLeg.f_104203_ = Mth.m_14089_((float) (limbSwing * 0.6662F + Math.PI)) * 1.4F * limbSwingAmount;

		// Below 11, m_6839_ owns neck.f_104203_, so this branch and that one never both write it
		// for the same timer value.
		if (entityIn.attackTimer >= 11)
			this.neck.f_104203_ = headPitch / 57.29578F;

		// Yaw is set whatever the timer, dividing by 57.29578, so 90 becomes about 1.571.
		this.neck.f_104204_ = netHeadYaw / 57.29578F;
		// The tail is reset to its build value each call, and only f_104204_ swings, with
		// amplitude 0.7 * limbSwingAmount.
		this.tail.f_104203_ = -1.3614F;
		this.tail.f_104204_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.7F * limbSwingAmount;
	}

	@Override
	public void m_6839_(T entityIn, float limbSwing, float limbSwingAmount, float partialTicks)
	{
		if (entityIn.attackTimer < 11)
		{
			// Adding partialTicks smooths the sine between ticks. For example, timer 5 with
			// partial 0.5 gives 5.5 * 0.58 = 3.19, and sin is about -0.048.
			float time = entityIn.attackTimer + partialTicks;
			// Above 8, the sine is capped by m_146909_() / 57.29578. For example, timer 10,
			// partial 0 and m_146909_() of 0 give min(0, sin 5.8 ≈ -0.465) = -0.465. The double
			// result is cast to float.
			this.neck.f_104203_ = (float) (entityIn.attackTimer > 8 ? Math.min(entityIn.m_146909_() / 57.29578F, Math.sin(time * 0.58F)) : Math.sin(time * 0.58F));
		}
	}

}
