/*
 * Defines the geometry of a six-legged, shelled, winged creature and animates it from the entity's
 * isFlying and attackTimer. createBodyLayer places head, body, wings, two shell halves and six
 * legs on the root, with eyes and antennae under the head. The constructor fetches those parts
 * into public fields. m_6973_ first sets head angles, wing visibility and an idle antenna sway. It
 * then takes one of two branches. On the ground the legs walk from limbSwing and the shells open
 * while attackTimer is positive. In flight the shells hold open, bob, and drive the wing beat, and
 * the legs flutter on ageInTicks.
 */
package com.zalrovia.blue_skies.client.models.entities.hostile;

import com.zalrovia.blue_skies.entities.hostile.EmberbackEntity;

import java.util.List;

import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class EmberbackModel<T extends EmberbackEntity> extends ListModel<T>
{
	public ModelPart head, body, leftShell, rightShell, frontLeftLeg, middleLeftLeg, backLeftLeg, frontRightLeg, middleRightLeg, backRightLeg, leftWing, rightWing, rightEye, leftEye, rightAntennae, leftAntennae;

	/**
	 * Eyes and antennae are looked up on the head, everything else on the root, matching where
	 * createBodyLayer attaches them.
	 */
	public EmberbackModel(ModelPart model)
	{
		this.head = model.m_171324_("head");
		this.rightEye = this.head.m_171324_("right_eye");
		this.leftEye = this.head.m_171324_("left_eye");
		this.rightAntennae = this.head.m_171324_("right_antennae");
		this.leftAntennae = this.head.m_171324_("left_antennae");

		this.body = model.m_171324_("body");
		this.rightWing = model.m_171324_("right_wing");
		this.leftWing = model.m_171324_("left_wing");
		this.rightShell = model.m_171324_("right_shell");
		this.leftShell = model.m_171324_("left_shell");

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

		PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.0F, -3.0F, -5.0F, 6.0F, 6.0F, 6.0F), PartPose.m_171419_(0.0F, 18.0F, -8.0F));
		// The four head children all pivot at the head's own origin; only their box corners place
		// them.
		head.m_171599_("right_eye", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171481_(1.0F, -2.0F, -4.0F, 3.0F, 3.0F, 3.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		head.m_171599_("left_eye", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171480_().m_171481_(-4.0F, -2.0F, -4.0F, 3.0F, 3.0F, 3.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		head.m_171599_("right_antennae", CubeListBuilder.m_171558_().m_171514_(0, 19).m_171481_(2.0F, -7.0F, -4.0F, 0.0F, 4.0F, 4.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		head.m_171599_("left_antennae", CubeListBuilder.m_171558_().m_171514_(0, 19).m_171480_().m_171481_(-2.0F, -7.0F, -4.0F, 0.0F, 4.0F, 4.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Body box x runs -6 to 6, so the wing pivots at x -6 and 6 sit on its side faces.
		root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171481_(-6.0F, -4.0F, 0.0F, 12.0F, 8.0F, 15.0F), PartPose.m_171419_(0.0F, 18.0F, -7.0F));
		root.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(12, 0).m_171480_().m_171481_(-16.0F, 0.0F, -5.0F, 16.0F, 0.0F, 12.0F), PartPose.m_171419_(-6.0F, 14.0F, 0.0F));
		root.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(12, 0).m_171481_(0.0F, 0.0F, -6.0F, 16.0F, 0.0F, 12.0F), PartPose.m_171419_(6.0F, 14.0F, 0.0F));
		// Both shell halves share pivot (0, 18, -8), one box extending toward -x and the other
		// toward +x; m_6973_ moves that pivot to z -5 when the shells open.
		root.m_171599_("right_shell", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171480_().m_171481_(-7.0F, -5.0F, 0.0F, 7.0F, 6.0F, 17.0F), PartPose.m_171419_(0.0F, 18.0F, -8.0F));
		root.m_171599_("left_shell", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171481_(0.0F, -5.0F, 0.0F, 7.0F, 6.0F, 17.0F), PartPose.m_171419_(0.0F, 18.0F, -8.0F));

		// Right legs box x -5..1 from pivot -5 gives -10..-4; left legs box -1..5 from pivot 5
		// gives 4..10, with pairs at z -4, 0.5 and 5.
		root.m_171599_("front_right_leg", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171480_().m_171481_(-5.0F, -1.0F, -1.0F, 6.0F, 2.0F, 2.0F), PartPose.m_171419_(-5.0F, 21.0F, -4.0F));
		root.m_171599_("middle_right_leg", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171480_().m_171481_(-5.0F, -1.0F, -1.0F, 6.0F, 2.0F, 2.0F), PartPose.m_171419_(-5.0F, 21.0F, 0.5F));
		root.m_171599_("back_right_leg", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171480_().m_171481_(-5.0F, -1.0F, -1.0F, 6.0F, 2.0F, 2.0F), PartPose.m_171419_(-5.0F, 21.0F, 5.0F));
		root.m_171599_("front_left_leg", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171481_(-1.0F, -1.0F, -1.0F, 6.0F, 2.0F, 2.0F), PartPose.m_171419_(5.0F, 21.0F, -4.0F));
		root.m_171599_("middle_left_leg", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171481_(-1.0F, -1.0F, -1.0F, 6.0F, 2.0F, 2.0F), PartPose.m_171419_(5.0F, 21.0F, 0.5F));
		root.m_171599_("back_left_leg", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171481_(-1.0F, -1.0F, -1.0F, 6.0F, 2.0F, 2.0F), PartPose.m_171419_(5.0F, 21.0F, 5.0F));

		return LayerDefinition.m_171565_(mesh, 64, 64);
	}

	/**
	 * Twelve root-level parts; the eyes and antennae are absent because they hang under the head.
	 */
	public Iterable<ModelPart> m_6195_()
	{
		return List.of(head, body, middleLeftLeg, middleRightLeg, backLeftLeg, frontLeftLeg, backRightLeg, frontRightLeg, rightShell, leftShell, rightWing, leftWing);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Dividing by 57.29578F gives the same result as the 0.017453292F multiplier in
		// DiophydeProwlerModel, since the two constants are reciprocals.
		this.head.f_104203_ = headPitch / 57.29578F;
		this.head.f_104204_ = netHeadYaw / 57.29578F;

		// Reset each call; only the flying branch writes wing f_104205_ again, so on the ground
		// the wings keep 0.
		leftWing.f_104205_ = 0f;
		rightWing.f_104205_ = 0f;

		// f_104207_ of both wings follows isFlying each call.
		rightWing.f_104207_ = entityIn.isFlying();
		leftWing.f_104207_ = entityIn.isFlying();

		// Written fresh before the += sway so the sway never accumulates; left and right get
		// opposite base angles and opposite sway.
		setRotateAngle(leftAntennae, 0f, 0f, -0.12F);
		setRotateAngle(rightAntennae, 0f, 0f, 0.12F);

		leftAntennae.f_104205_ += Mth.m_14089_(ageInTicks * 0.2F) * 0.05F;
		rightAntennae.f_104205_ += -(Mth.m_14089_(ageInTicks * 0.2F) * 0.05F);

		if (!entityIn.isFlying())
		{
			// Resting splay; 0.3926991F is half of 0.7853982F.
			middleRightLeg.f_104205_ = -0.7853982F;
			middleRightLeg.f_104204_ = -0.7853982F;
			middleLeftLeg.f_104205_ = 0.7853982F;
			middleLeftLeg.f_104204_ = 0.7853982F;

			backRightLeg.f_104205_ = -0.58119464F;
			backLeftLeg.f_104205_ = 0.58119464F;
			frontRightLeg.f_104205_ = -0.58119464F;
			frontLeftLeg.f_104205_ = 0.58119464F;

			backRightLeg.f_104204_ = 0.3926991F;
			backLeftLeg.f_104204_ = -0.3926991F;
			frontRightLeg.f_104204_ = -0.3926991F;
			frontLeftLeg.f_104204_ = 0.3926991F;

			// The "X" values are added to f_104204_ and the "Z" values to f_104205_. The three leg
			// pairs differ by phase (PI, PI/2, 2PI/3), and the f_104204_ terms run at twice the
			// frequency of the f_104205_ ones.
			float backLegXSwing = -(Mth.m_14089_(limbSwing * 0.6662F * 2.0F + (float) Math.PI) * 0.4F) * limbSwingAmount;
			float frontLegXSwing = -(Mth.m_14089_(limbSwing * 0.6662F * 2.0F + (float) Math.PI / 2F) * 0.4F) * limbSwingAmount;
			// The +0.8 here and +0.2 below stay even at limbSwingAmount 0: the middle right leg
			// ends at f_104204_ -0.7853982 + 0.8 = 0.0146 and f_104205_ -0.7853982 + 0.2 =
			// -0.5854.
			float middleLegXSwing = -(Mth.m_14089_(limbSwing * 0.6662F * 2.0F + (float) Math.PI * 2F / 3F) * 0.4F) * limbSwingAmount + 0.8F;

			// abs keeps each m_14031_ term non-negative, so the sign of the f_104205_ swing
			// follows limbSwingAmount alone.
			float backLegZSwing = Math.abs(Mth.m_14031_(limbSwing * 0.6662F + (float) Math.PI) * 0.4F) * limbSwingAmount;
			float frontLegZSwing = Math.abs(Mth.m_14031_(limbSwing * 0.6662F + ((float) Math.PI / 2F)) * 0.4F) * limbSwingAmount;
			float middleLegZSwing = Math.abs(Mth.m_14031_(limbSwing * 0.6662F + ((float) Math.PI * 3F / 2F)) * 0.4F) * limbSwingAmount + 0.2F;

			backRightLeg.f_104204_ += backLegXSwing;
			backRightLeg.f_104205_ += backLegZSwing;
			frontRightLeg.f_104204_ += frontLegXSwing;
			frontRightLeg.f_104205_ += frontLegZSwing;
			middleRightLeg.f_104204_ += middleLegXSwing;
			middleRightLeg.f_104205_ += middleLegZSwing;
			// Left legs take the negated swing, mirroring the right side about the body's centre
			// line.
			backLeftLeg.f_104204_ += -backLegXSwing;
			backLeftLeg.f_104205_ += -backLegZSwing;
			frontLeftLeg.f_104204_ += -frontLegXSwing;
			frontLeftLeg.f_104205_ += -frontLegZSwing;
			middleLeftLeg.f_104204_ += -middleLegXSwing;
			middleLeftLeg.f_104205_ += -middleLegZSwing;

			// While attacking on the ground the shells take the same open pose the flying branch
			// uses.
			if (entityIn.attackTimer > 0)
			{
				setRotateAngle(leftShell, 0.3F, 0.5F, -0.10F);
				setRotateAngle(rightShell, 0.3F, -0.5F, 0.10F);

				leftShell.m_104227_(0.0F, 18.0F, -5.0F);
				rightShell.m_104227_(0.0F, 18.0F, -5.0F);
			}
			else
			{
				// Closed pose: zero angles and the pivot createBodyLayer gives the shells, (0, 18,
				// -8).
				setRotateAngle(leftShell, 0.0F, 0.0F, 0.0F);
				setRotateAngle(rightShell, 0.0F, 0.0F, 0.0F);

				leftShell.m_104227_(0.0F, 18.0F, -8.0F);
				rightShell.m_104227_(0.0F, 18.0F, -8.0F);
			}
		}
		else
		{
			// These calls fix f_104203_ at 0 and f_104204_ at ±0.4 for the flight; each leg's
			// f_104205_ is overwritten by the ageInTicks flutter at the end of this branch.
			setRotateAngle(middleLeftLeg, -0.0F, 0.0F, 0.6F);
			setRotateAngle(backRightLeg, 0.0F, 0.4F, -0.6F);
			setRotateAngle(backLeftLeg, 0.0F, -0.4F, 0.6F);

			setRotateAngle(middleRightLeg, -0.0F, 0.0F, -0.6F);
			setRotateAngle(frontRightLeg, 0.0F, -0.4F, -0.6F);
			setRotateAngle(frontLeftLeg, 0.0F, 0.4F, 0.6F);

			setRotateAngle(leftShell, 0.3F, 0.5F, -0.10F);
			setRotateAngle(rightShell, 0.3F, -0.5F, 0.10F);

			leftShell.m_104227_(0.0F, 18.0F, -5.0F);
			rightShell.m_104227_(0.0F, 18.0F, -5.0F);

			// Both bob values share one m_14089_ argument; the left and right halves get opposite
			// f_104205_ offsets but the same f_104203_ offset.
			float zShellRot = Mth.m_14089_(ageInTicks * 0.1F) * 0.05F;
			float xShellRot = Mth.m_14089_(ageInTicks * 0.1F) * 0.01F;

			this.leftShell.f_104205_ += zShellRot;
			this.rightShell.f_104205_ += -zShellRot;

			this.leftShell.f_104203_ += -xShellRot;
			this.rightShell.f_104203_ += -xShellRot;

			// The wing beat runs at twenty times the bob's rate (2F against 0.1F), plus 2.5 ×
			// zShellRot; for example a zShellRot of 0.04 adds 0.1.
			float wingRot = Mth.m_14089_(ageInTicks * 2F) * 0.8F + zShellRot * 2.5F;

			this.leftWing.f_104205_ = wingRot;
			this.rightWing.f_104205_ = -wingRot;

			// Phase steps 0, 2 and 4 run the flutter from front to back legs around a 0.6 base;
			// right legs use the negated value.
			this.frontLeftLeg.f_104205_ = Mth.m_14089_(ageInTicks * 0.5F) * 0.2F + 0.6F;
			this.middleLeftLeg.f_104205_ = Mth.m_14089_(ageInTicks * 0.5F + 2) * 0.2F + 0.6F;
			this.backLeftLeg.f_104205_ = Mth.m_14089_(ageInTicks * 0.5F + 4) * 0.2F + 0.6F;

			this.frontRightLeg.f_104205_ = -(Mth.m_14089_(ageInTicks * 0.5F) * 0.2F) - 0.6F;
			this.middleRightLeg.f_104205_ = -(Mth.m_14089_(ageInTicks * 0.5F + 2) * 0.2F) - 0.6F;
			this.backRightLeg.f_104205_ = -(Mth.m_14089_(ageInTicks * 0.5F + 4) * 0.2F) - 0.6F;
		}
	}

	/**
	 * Overwrites all three fields at once; callers that want an offset add to a field afterwards,
	 * as the antenna sway does.
	 */
	public void setRotateAngle(ModelPart modelRenderer, float x, float y, float z)
	{
		modelRenderer.f_104203_ = x;
		modelRenderer.f_104204_ = y;
		modelRenderer.f_104205_ = z;
	}
}
