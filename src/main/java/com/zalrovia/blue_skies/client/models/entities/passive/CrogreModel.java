/*
 * Builds the Crogre's textured box mesh and poses it each frame from head angles, a jump scale and
 * a swim scale read from the entity. The constructor looks up the parts that createBodyLayer
 * defines, under the same names and nesting: the eyes under the head and the feet under the hind
 * legs. m_6973_ first restores every rest angle from the mesh and then adds either a swimming pose
 * or a jump offset on top. The two part lists split the root parts into the head and everything
 * else for the superclass.
 */
package com.zalrovia.blue_skies.client.models.entities.passive;

import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.entities.passive.CrogreEntity;

import java.util.List;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class CrogreModel<T extends CrogreEntity> extends AgeableListModel<T>
{

	protected final ModelPart head;
	protected final ModelPart rightEye;
	protected final ModelPart leftEye;
	protected final ModelPart body;
	protected final ModelPart rightFrontLeg;
	protected final ModelPart leftFrontLeg;
	protected final ModelPart rightHindLeg;
	protected final ModelPart rightFoot;
	protected final ModelPart leftHindLeg;
	protected final ModelPart leftFoot;

	public CrogreModel(ModelPart model)
	{
		// These three values go to AgeableListModel, which applies them when the model is drawn
		// young.
		super(true, 10.0F, 3.35F);

		this.head = model.m_171324_("head");
		this.rightEye = this.head.m_171324_("right_eye");
		this.leftEye = this.head.m_171324_("left_eye");
		this.body = model.m_171324_("body");
		this.rightFrontLeg = model.m_171324_("right_front_leg");
		this.leftFrontLeg = model.m_171324_("left_front_leg");
		this.rightHindLeg = model.m_171324_("right_hind_leg");
		this.rightFoot = this.rightHindLeg.m_171324_("right_foot");
		this.leftHindLeg = model.m_171324_("left_hind_leg");
		this.leftFoot = this.leftHindLeg.m_171324_("left_foot");
	}

	/**
	 * Only the body cube takes the caller's CubeDeformation; every other cube is built without it,
	 * on a 96 by 96 texture.
	 */
	public static LayerDefinition createBodyLayer(CubeDeformation size)
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-6.0F, -4.0F, -6.95F, 12.0F, 7.0F, 7.0F), PartPose.m_171419_(0.0F, 19.0F, -10.25F));

		head.m_171599_("right_eye", CubeListBuilder.m_171558_().m_171514_(0, 36).m_171480_().m_171481_(-4.0F, -6.0F, -7.45F, 3.0F, 2.0F, 3.0F), PartPose.m_171419_(-2.0F, 0.0F, 4.5F));
		head.m_171599_("left_eye", CubeListBuilder.m_171558_().m_171514_(0, 36).m_171481_(1.0F, -5.96F, -7.45F, 3.0F, 2.0F, 3.0F), PartPose.m_171419_(2.0F, 0.0F, 4.5F));

		// The rest rotations set here for the body, hind legs and feet are written again in
		// m_6973_, so a change here must be copied there or it is overwritten on the first frame.
		root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 43).m_171488_(-9.0F, -8.0F, -14.0F, 18.0F, 8.0F, 20.0F, size), PartPose.m_171423_(0.0F, 24.0F, 3.0F, -0.0873F, 0.0F, 0.0F));

		root.m_171599_("right_front_leg", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171481_(-2.5F, -2.0F, -2.5F, 5.0F, 8.0F, 5.0F), PartPose.m_171419_(9.5F, 18.0F, -7.5F));
		root.m_171599_("left_front_leg", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171480_().m_171481_(-2.5F, -2.0F, -2.5F, 5.0F, 8.0F, 5.0F), PartPose.m_171419_(-9.5F, 18.0F, -7.5F));

		PartDefinition rightHindLeg = root.m_171599_("right_hind_leg", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171480_().m_171481_(-3.5F, -4.4957F, -4.8497F, 5.0F, 7.0F, 8.0F), PartPose.m_171423_(-8.5F, 19.0F, 7.0F, -0.1745F, 0.0F, 0.0F));
		rightHindLeg.m_171599_("right_foot", CubeListBuilder.m_171558_().m_171514_(0, 29).m_171480_().m_171481_(-3.0F, -0.2651F, -11.8006F, 5.0F, 2.0F, 12.0F), PartPose.m_171423_(-0.5F, 2.8F, 3.0F, 0.1745F, 0.0F, 0.0F));

		PartDefinition leftHindLeg = root.m_171599_("left_hind_leg", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171481_(-1.5F, -4.4957F, -4.8497F, 5.0F, 7.0F, 8.0F), PartPose.m_171423_(8.5F, 19.0F, 7.0F, -0.1745F, 0.0F, 0.0F));
		leftHindLeg.m_171599_("left_foot", CubeListBuilder.m_171558_().m_171514_(0, 29).m_171481_(-2.0F, -0.2651F, -11.8006F, 5.0F, 2.0F, 12.0F), PartPose.m_171423_(0.5F, 2.8F, 3.0F, 0.1745F, 0.0F, 0.0F));

		return LayerDefinition.m_171565_(mesh, 96, 96);
	}

	protected Iterable<ModelPart> m_5607_()
	{
		return List.of(this.head);
	}

	/**
	 * The feet ride on the hind legs and the eyes on the head, so together with m_5607_ each of
	 * the six root parts is listed exactly once.
	 */
	protected Iterable<ModelPart> m_5608_()
	{
		return List.of(this.body, this.rightFrontLeg, this.leftFrontLeg, this.leftHindLeg, this.rightHindLeg);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Gives the fraction of the tick being drawn: with ageInTicks 120.4 and f_19797_ at 120,
		// ageDelta is 0.4.
		float ageDelta = ageInTicks - entityIn.f_19797_;
		float jumpScale = entityIn.getJumpingAnimationScale(ageDelta);
		// Squaring softens the middle of the motion: a scale of 0.5 becomes 0.25. It also drops
		// any negative sign.
		jumpScale *= jumpScale;
		float swimScale = entityIn.getSwimmingAnimationScale(ageDelta);
		swimScale *= swimScale;

		// Resetting first matters because the dry branch adds to these angles with +=. Without the
		// reset, jump offsets would pile up from frame to frame, and the front legs would keep the
		// ±1.6 z tilt set while swimming.
		this.setRotationAngle(this.body, -0.0873F, 0.0F, 0.0F);
		this.setRotationAngle(this.rightHindLeg, -0.1745F, 0.0F, 0.0F);
		this.setRotationAngle(this.rightFoot, 0.1745F, 0.0F, 0.0F);
		this.setRotationAngle(this.leftHindLeg, -0.1745F, 0.0F, 0.0F);
		this.setRotationAngle(this.leftFoot, 0.1745F, 0.0F, 0.0F);

		this.setRotationAngle(this.leftFrontLeg, 0.0F, 0.0F, 0.0F);
		this.setRotationAngle(this.rightFrontLeg, 0.0F, 0.0F, 0.0F);
		this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
		this.head.f_104204_ = SkiesClientUtil.lockNum(netHeadYaw * ((float) Math.PI / 180F), 0.45F);

		if (entityIn.m_20072_())
		{
			// The front legs splay out sideways at ±1.6, and every pitch is set directly rather
			// than added. With swimScale 0 the front legs pitch -0.9 and the hind legs 1.0. With
			// swimScale 1 the front legs pitch 0 and the hind legs 1.9.
			this.leftFrontLeg.f_104205_ = 1.6F;
			this.rightFrontLeg.f_104205_ = -1.6F;
			this.leftFrontLeg.f_104203_ = -0.9F + (0.9F * swimScale);
			this.rightFrontLeg.f_104203_ = -0.9F + (0.9F * swimScale);
			this.rightHindLeg.f_104203_ = 1.0F + (0.9F * swimScale);
			this.leftHindLeg.f_104203_ = 1.0F + (0.9F * swimScale);
		}
		else
		{
			// With jumpScale 1 the hind legs move from their rest -0.1745 to 0.6255, and the front
			// legs move from 0 to -0.8. With jumpScale 0 the rest pose stays unchanged.
			this.rightHindLeg.f_104203_ += (0.8F * jumpScale);
			this.leftHindLeg.f_104203_ += (0.8F * jumpScale);
			this.leftFrontLeg.f_104203_ += -(0.8F * jumpScale);
			this.rightFrontLeg.f_104203_ += -(0.8F * jumpScale);
		}
	}

	public void setRotationAngle(ModelPart modelRenderer, float x, float y, float z)
	{
		modelRenderer.f_104203_ = x;
		modelRenderer.f_104204_ = y;
		modelRenderer.f_104205_ = z;
	}

}
