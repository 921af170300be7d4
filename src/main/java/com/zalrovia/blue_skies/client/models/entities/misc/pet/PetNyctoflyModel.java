/*
 * Builds and animates a model with six legs and four wings. createBodyLayer defines the geometry
 * under string names, which the constructor looks up into fields. On every call, m_6973_ rewrites
 * rotations from ageInTicks and the head angles, and ignores limb swing. Wings and legs first get
 * fixed angles, then their z rotations are overwritten by time-driven terms, so the final pose
 * depends on that order of steps.
 */
package com.zalrovia.blue_skies.client.models.entities.misc.pet;

import java.util.List;

import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class PetNyctoflyModel<T extends Entity> extends ListModel<T>
{
	protected final ModelPart head;
	protected final ModelPart rightEye;
	protected final ModelPart leftEye;
	protected final ModelPart body;
	protected final ModelPart butt;
	protected final ModelPart tail;
	protected final ModelPart backRightLeg;
	protected final ModelPart middleRightLeg;
	protected final ModelPart frontRightLeg;
	protected final ModelPart backLeftLeg;
	protected final ModelPart middleLeftLeg;
	protected final ModelPart frontLeftLeg;
	protected final ModelPart frontRightWing;
	protected final ModelPart backRightWing;
	protected final ModelPart frontLeftWing;
	protected final ModelPart backLeftWing;

	/**
	 * Eyes come from head and tail comes from butt, matching where createBodyLayer attaches them.
	 * The remaining parts are looked up from the root.
	 */
	public PetNyctoflyModel(ModelPart model)
	{
		this.head = model.m_171324_("head");
		this.rightEye = this.head.m_171324_("right_eye");
		this.leftEye = this.head.m_171324_("left_eye");
		this.body = model.m_171324_("body");

		this.frontRightWing = model.m_171324_("front_right_wing");
		this.frontLeftWing = model.m_171324_("front_left_wing");
		this.backRightWing = model.m_171324_("back_right_wing");
		this.backLeftWing = model.m_171324_("back_left_wing");

		this.butt = model.m_171324_("butt");
		this.tail = this.butt.m_171324_("tail");

		this.frontRightLeg = model.m_171324_("front_right_leg");
		this.middleRightLeg = model.m_171324_("middle_right_leg");
		this.backRightLeg = model.m_171324_("back_right_leg");

		this.frontLeftLeg = model.m_171324_("front_left_leg");
		this.middleLeftLeg = model.m_171324_("middle_left_leg");
		this.backLeftLeg = model.m_171324_("back_left_leg");

	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		// The head pivot sits 3.3 in front of the body origin at y 21. The eyes are added with a
		// zero pose, so their box coordinates read directly in head space and they turn with the
		// head.
		PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.0F, -2.0F, -3.7F, 4.0F, 4.0F, 4.0F), PartPose.m_171419_(0.0F, 21.0F, -3.3F));
		head.m_171599_("right_eye", CubeListBuilder.m_171558_().m_171514_(5, 28).m_171480_().m_171481_(-2.4F, -1.2F, -4.2F, 2.0F, 2.0F, 2.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		head.m_171599_("left_eye", CubeListBuilder.m_171558_().m_171514_(5, 28).m_171481_(0.6F, -1.2F, -4.2F, 2.0F, 2.0F, 2.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 8).m_171481_(-2.5F, -5.5F, -3.0F, 5.0F, 5.0F, 5.0F), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		root.m_171599_("front_right_wing", CubeListBuilder.m_171558_().m_171514_(16, 21).m_171480_().m_171481_(-6.0F, -0.5F, -0.8F, 6.0F, 1.0F, 2.0F), PartPose.m_171419_(-2.0F, 20.5F, -1.5F));
		root.m_171599_("front_left_wing", CubeListBuilder.m_171558_().m_171514_(16, 21).m_171481_(0.0F, -0.5F, -0.8F, 6.0F, 1.0F, 2.0F), PartPose.m_171419_(2.0F, 20.5F, -1.5F));
		root.m_171599_("back_right_wing", CubeListBuilder.m_171558_().m_171514_(16, 21).m_171480_().m_171481_(-6.0F, -0.5F, -1.2F, 6.0F, 1.0F, 2.0F), PartPose.m_171419_(-2.0F, 20.5F, 0.5F));
		root.m_171599_("back_left_wing", CubeListBuilder.m_171558_().m_171514_(16, 21).m_171481_(0.0F, -0.5F, -1.2F, 6.0F, 1.0F, 2.0F), PartPose.m_171419_(2.0F, 20.5F, 0.5F));

		// butt and tail get an initial x tilt of 0.0873 here. m_6973_ replaces both x rotations on
		// every call, so this value only shows before the first animation update.
		PartDefinition butt = root.m_171599_("butt", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171481_(-2.0F, -2.0F, -0.5F, 4.0F, 4.0F, 4.0F), PartPose.m_171423_(0.0F, 21.0F, 2.0F, 0.0873F, 0.0F, 0.0F));
		butt.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(16, 24).m_171481_(-1.0F, -1.0852F, 0.0189F, 2.0F, 2.0F, 6.0F), PartPose.m_171423_(0.0F, 0.0F, 3.0F, 0.0873F, 0.0F, 0.0F));

		// All six legs share one box shape. The right legs differ only in pivot z (-2, -0.5, 1),
		// which spaces them 1.5 apart front to back, and the left legs repeat this at x 2.
		root.m_171599_("front_right_leg", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171480_().m_171481_(0.0F, -0.3F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.m_171419_(-2.0F, 22.0F, -2.0F));
		root.m_171599_("middle_right_leg", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171480_().m_171481_(0.0F, -0.3F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.m_171419_(-2.0F, 22.0F, -0.5F));
		root.m_171599_("back_right_leg", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171480_().m_171481_(0.0F, -0.3F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.m_171419_(-2.0F, 22.0F, 1.0F));
		root.m_171599_("front_left_leg", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171481_(-1.0F, -0.3F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.m_171419_(2.0F, 22.0F, -2.0F));
		root.m_171599_("middle_left_leg", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171481_(-1.0F, -0.3F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.m_171419_(2.0F, 22.0F, -0.5F));
		root.m_171599_("back_left_leg", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171481_(-1.0F, -0.3F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.m_171419_(2.0F, 22.0F, 1.0F));

		return LayerDefinition.m_171565_(mesh, 32, 32);
	}

	/**
	 * Writes all three rotation fields in one call. The rest of m_6973_ writes single fields
	 * directly when only one axis changes.
	 */
	private void setRotationAngle(ModelPart modelRenderer, float x, float y, float z)
	{
		modelRenderer.f_104203_ = x;
		modelRenderer.f_104204_ = y;
		modelRenderer.f_104205_ = z;
	}

	/**
	 * Lists only root-level parts, each once; the eyes and tail are reached through head and butt.
	 * The order differs from declaration order.
	 */
	public Iterable<ModelPart> m_6195_()
	{
		return List.of(this.frontRightWing, this.middleLeftLeg, this.backRightLeg, this.body, this.frontLeftWing, this.middleRightLeg, this.frontRightLeg, this.backLeftWing, this.backRightWing, this.butt, this.head, this.backLeftLeg, this.frontLeftLeg);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// These calls fix x and y for each wing. The z values given here are replaced further down
		// in the same call by the wingRot terms.
		this.setRotationAngle(this.frontLeftWing, 0.0F, 0.4F, -0.75F);
		this.setRotationAngle(this.backLeftWing, 0.0F, -0.4F, -0.75F);
		this.setRotationAngle(this.frontRightWing, 0.0F, -0.4F, 0.75F);
		this.setRotationAngle(this.backRightWing, 0.0F, 0.4F, 0.75F);

		// Front and back legs splay by 0.7 on y and 0.5 on x, with opposite signs. The z of 0.7
		// given here is overwritten later in this method.
		this.setRotationAngle(this.frontLeftLeg, -0.5F, 0.7F, 0.7F);
		this.setRotationAngle(this.middleLeftLeg, -0.0F, 0.0F, 0.7F);
		this.setRotationAngle(this.backLeftLeg, 0.5F, -0.7F, 0.7F);

		this.setRotationAngle(this.frontRightLeg, -0.5F, -0.7F, -0.7F);
		this.setRotationAngle(this.middleRightLeg, 0.0F, 0.0F, -0.7F);
		this.setRotationAngle(this.backRightLeg, 0.5F, 0.7F, -0.7F);

		// Reducing the age modulo 10000 keeps the float argument small, so precision does not
		// erode as the tick count grows. For example, 10003.5 becomes 3.5, a jump that happens
		// once every 10000 ticks.
		float newAge = ageInTicks % 10000.0F;
		// With newAge 3.5, the butt term uses argument 1.75, scaled by 0.05 around a 0.1 base. The
		// tail uses 10.5, scaled by 0.1 around 0.2, so the tail's argument advances six times
		// faster than the butt's.
		this.butt.f_104203_ = Mth.m_14089_(newAge * 0.5F) * 0.05F + 0.1F;
		this.tail.f_104203_ = Mth.m_14089_(newAge * 3.0F) * 0.1F + 0.2F;
		// Dividing degrees by 180/π converts them to radians; a headPitch of 90 gives about
		// 1.5708.
		this.head.f_104203_ = headPitch / (180F / (float) Math.PI);
		this.head.f_104204_ = netHeadYaw / (180F / (float) Math.PI);

		// One shared value drives all four wings. Front left and back right take wingRot and the
		// other two take its negation, so each diagonal pair moves together.
		float wingRot = Mth.m_14089_(newAge * 2.0F) * 1.0F;
		this.frontLeftWing.f_104205_ = wingRot;
		this.backLeftWing.f_104205_ = -wingRot;
		this.frontRightWing.f_104205_ = -wingRot;
		this.backRightWing.f_104205_ = wingRot;

		// Each side's three legs use the same term with phase shifts of 0, 2 and 4, so they move
		// out of step. At newAge 0 the arguments are 0, 2 and 4, each result scaled by 0.2 and
		// offset by -0.7.
		this.frontLeftLeg.f_104205_ = Mth.m_14089_(newAge * 0.5F) * 0.2F - 0.7F;
		this.middleLeftLeg.f_104205_ = Mth.m_14089_(newAge * 0.5F + 2F) * 0.2F - 0.7F;
		this.backLeftLeg.f_104205_ = Mth.m_14089_(newAge * 0.5F + 4F) * 0.2F - 0.7F;

		// The right legs negate the left-side term and flip the offset to +0.7, mirroring each
		// left leg across the body.
		this.frontRightLeg.f_104205_ = -(Mth.m_14089_(newAge * 0.5F) * 0.2F) + 0.7F;
		this.middleRightLeg.f_104205_ = -(Mth.m_14089_(newAge * 0.5F + 2F) * 0.2F) + 0.7F;
		this.backRightLeg.f_104205_ = -(Mth.m_14089_(newAge * 0.5F + 4F) * 0.2F) + 0.7F;
	}
}
