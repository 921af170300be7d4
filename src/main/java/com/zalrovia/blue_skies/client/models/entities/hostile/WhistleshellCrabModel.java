/*
 * Builds the whistleshell crab's part tree and poses it each frame. createBodyLayer registers
 * body, eyes, arms, claws and eight legs under string names, and the constructor fetches the same
 * names back, so the two lists must stay in step. m_6195_ hands ListModel the top-level parts,
 * while m_6973_ rewrites their rotations from walk input, age and the entity's attack animation
 * scale. Legs are reset to fixed angles before the walk swing is added, so each call starts from a
 * known pose.
 */
package com.zalrovia.blue_skies.client.models.entities.hostile;

import com.zalrovia.blue_skies.entities.hostile.WhistleshellCrabEntity;

import java.util.List;

import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class WhistleshellCrabModel<T extends WhistleshellCrabEntity> extends ListModel<T>
{
	protected final ModelPart body;
	protected final ModelPart rightEye;
	protected final ModelPart leftEye;
	protected final ModelPart rightLeg1;
	protected final ModelPart rightLeg2;
	protected final ModelPart rightLeg3;
	protected final ModelPart rightLeg4;
	protected final ModelPart leftLeg1;
	protected final ModelPart leftLeg2;
	protected final ModelPart leftLeg3;
	protected final ModelPart leftLeg4;
	protected final ModelPart leftArm;
	protected final ModelPart leftClaw;
	protected final ModelPart rightArm;
	protected final ModelPart rightClawTop;
	protected final ModelPart rightClawBottom;

	/**
	 * Eyes are looked up under body and claws under their arm, matching where createBodyLayer
	 * attached them; fetching them from the root would not match that tree.
	 */
	public WhistleshellCrabModel(ModelPart model)
	{
		this.body = model.m_171324_("body");
		this.rightEye = this.body.m_171324_("right_eye");
		this.leftEye = this.body.m_171324_("left_eye");

		this.rightArm = model.m_171324_("right_arm");
		this.rightClawTop = this.rightArm.m_171324_("right_claw_top");
		this.rightClawBottom = this.rightArm.m_171324_("right_claw_bottom");

		this.leftArm = model.m_171324_("left_arm");
		this.leftClaw = this.leftArm.m_171324_("left_claw");

		this.rightLeg1 = model.m_171324_("right_leg_1");
		this.rightLeg2 = model.m_171324_("right_leg_2");
		this.rightLeg3 = model.m_171324_("right_leg_3");
		this.rightLeg4 = model.m_171324_("right_leg_4");
		this.leftLeg1 = model.m_171324_("left_leg_1");
		this.leftLeg2 = model.m_171324_("left_leg_2");
		this.leftLeg3 = model.m_171324_("left_leg_3");
		this.leftLeg4 = model.m_171324_("left_leg_4");
	}

	/**
	 * Right-side pieces mirror the left ones with negated x offsets and an extra m_171480_ builder
	 * call. All eight legs share the same builder settings (0, 26) and the same last three box
	 * arguments (14, 8, 3).
	 */
	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-12.4333F, -7.8F, -7.6667F, 25.0F, 8.0F, 18.0F), PartPose.m_171419_(0.0333F, 21.0F, 0.6667F));
		body.m_171599_("right_eye", CubeListBuilder.m_171558_().m_171514_(13, 15).m_171480_().m_171481_(-0.7F, -0.95F, -0.25F, 1.0F, 1.0F, 1.0F), PartPose.m_171419_(-4.7333F, -7.75F, -4.4167F));
		body.m_171599_("left_eye", CubeListBuilder.m_171558_().m_171514_(13, 15).m_171481_(-0.5F, -0.95F, -0.25F, 1.0F, 1.0F, 1.0F), PartPose.m_171419_(5.0667F, -7.75F, -4.4167F));

		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 68).m_171481_(-1.7F, -1.5F, -8.4F, 3.0F, 3.0F, 11.0F), PartPose.m_171419_(-12.25F, 15.5F, -7.0F));
		right_arm.m_171599_("right_claw_top", CubeListBuilder.m_171558_().m_171514_(0, 57).m_171481_(-3.35F, 0.0F, -13.0F, 7.0F, 6.0F, 13.0F), PartPose.m_171419_(-0.25F, 0.0F, -8.0F));
		right_arm.m_171599_("right_claw_bottom", CubeListBuilder.m_171558_().m_171514_(0, 37).m_171481_(-3.35F, -7.0F, -13.0F, 7.0F, 7.0F, 13.0F), PartPose.m_171419_(-0.25F, 0.0F, -8.0F));

		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(41, 45).m_171481_(-1.5F, -1.5F, -4.9F, 3.0F, 3.0F, 7.0F), PartPose.m_171419_(12.5F, 15.5F, -7.0F));
		left_arm.m_171599_("left_claw", CubeListBuilder.m_171558_().m_171514_(41, 55).m_171481_(-1.8F, -3.1F, -6.9F, 4.0F, 6.0F, 7.0F), PartPose.m_171419_(0.0F, 0.0F, -5.0F));

		partdefinition.m_171599_("right_leg_1", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171480_().m_171481_(-11.0F, -1.0F, -1.25F, 14.0F, 8.0F, 3.0F), PartPose.m_171419_(-12.0F, 17.0F, -0.75F));
		partdefinition.m_171599_("right_leg_2", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171480_().m_171481_(-13.0F, -1.0F, -1.5F, 14.0F, 8.0F, 3.0F), PartPose.m_171419_(-12.0F, 17.0F, 3.0F));
		partdefinition.m_171599_("right_leg_3", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171480_().m_171481_(-13.0F, -1.0F, -1.5F, 14.0F, 8.0F, 3.0F), PartPose.m_171419_(-12.0F, 17.0F, 6.5F));
		partdefinition.m_171599_("right_leg_4", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171480_().m_171481_(-12.75F, -1.0F, -1.5F, 14.0F, 8.0F, 3.0F), PartPose.m_171419_(-10.25F, 17.0F, 10.5F));
		partdefinition.m_171599_("left_leg_1", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171481_(-2.0F, -1.0F, -1.5F, 14.0F, 8.0F, 3.0F), PartPose.m_171419_(11.0F, 17.0F, -0.5F));
		partdefinition.m_171599_("left_leg_2", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171481_(-1.0F, -1.0F, -1.5F, 14.0F, 8.0F, 3.0F), PartPose.m_171419_(12.0F, 17.0F, 3.0F));
		partdefinition.m_171599_("left_leg_3", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171481_(-1.0F, -1.0F, -1.5F, 14.0F, 8.0F, 3.0F), PartPose.m_171419_(12.0F, 17.0F, 6.5F));
		partdefinition.m_171599_("left_leg_4", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171481_(-1.25F, -1.0F, -1.5F, 14.0F, 8.0F, 3.0F), PartPose.m_171419_(10.25F, 17.0F, 10.5F));

		return LayerDefinition.m_171565_(meshdefinition, 96, 96);
	}

	/**
	 * Eyes and claws are left out because they were created as children of body and the arms
	 * rather than of the root.
	 */
	@Override
	public Iterable<ModelPart> m_6195_()
	{
		return List.of(this.body, this.rightLeg1, this.rightLeg2, this.rightLeg3, this.rightLeg4, this.leftLeg1, this.leftLeg2, this.leftLeg3, this.leftLeg4, this.leftArm, this.rightArm);
	}

	/**
	 * Arm rotations are assigned outright, but leg z rotation is added to with +=. The leg reset
	 * at the top is what stops that swing piling up across frames.
	 */
	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Legs
		this.setRotationAngle(this.rightLeg1, -0.1F, -0.5236F, 0.0F);
		// Each left leg copies its right counterpart with the y angle negated, so the two sides
		// fan out in mirror image.
		this.setRotationAngle(this.rightLeg2, 0.0F, 0.0F, 0.0F);
		this.setRotationAngle(this.rightLeg3, 0.0F, 0.3491F, 0.0F);
		this.setRotationAngle(this.rightLeg4, 0.1F, 0.6981F, 0.0F);
		this.setRotationAngle(this.leftLeg1, -0.1F, 0.5236F, 0.0F);
		this.setRotationAngle(this.leftLeg2, 0.0F, 0.0F, 0.0F);
		this.setRotationAngle(this.leftLeg3, 0.0F, -0.3491F, 0.0F);
		this.setRotationAngle(this.leftLeg4, 0.1F, -0.6981F, 0.0F);

		// animAmount is only read in the idle claw branch below.
		float animAmount = Mth.m_14089_(ageInTicks * 0.2F) * 0.1F;
		// Both arms use the same age term, but the left subtracts it and the right adds it, so
		// their x rotations sway in opposite directions around -0.2.
		this.leftArm.f_104203_ = -0.2F - Mth.m_14089_(ageInTicks * 0.05F) * 0.1F;
		this.leftArm.f_104204_ = -0.6F;
		this.rightArm.f_104203_ = -0.2F + Mth.m_14089_(ageInTicks * 0.05F) * 0.1F;
		this.rightArm.f_104204_ = 0.6F;

		// Each leg pair swings a quarter cycle apart
		float extra = 0.5F;
		float speed = 0.7662F;
		// Math.abs keeps every legSwing value at zero or above, so a leg only ever swings one way
		// from its rest angle. With limbSwingAmount at 0 every swing is 0 and the legs stay at the
		// reset pose.
		float legSwing4 = (Math.abs(Mth.m_14031_(limbSwing * speed + 0.0F) * (0.4F + extra)) * limbSwingAmount);
		float legSwing2 = (Math.abs(Mth.m_14031_(limbSwing * speed + 3.1415927F) * (0.4F + extra)) * limbSwingAmount);
		float legSwing3 = (Math.abs(Mth.m_14031_(limbSwing * speed + 1.5707964F) * (0.4F + extra)) * limbSwingAmount);
		float legSwing1 = (Math.abs(Mth.m_14031_(limbSwing * speed + 4.712389F) * (0.4F + extra)) * limbSwingAmount);

		// Right legs add the swing and left legs subtract it, mirroring the motion across the
		// body.
		this.rightLeg4.f_104205_ += legSwing4;
		this.leftLeg4.f_104205_ += -legSwing4;
		this.rightLeg2.f_104205_ += legSwing2;
		this.leftLeg2.f_104205_ += -legSwing2;
		this.rightLeg3.f_104205_ += legSwing3;
		this.leftLeg3.f_104205_ += -legSwing3;
		this.rightLeg1.f_104205_ += legSwing1;
		this.leftLeg1.f_104205_ += -legSwing1;

		// The difference between ageInTicks and the entity's f_19797_ counter is passed to the
		// entity as partialTick.
		float partialTick = ageInTicks - entityIn.f_19797_;
		float attackAnimScale = entityIn.getAttackAnimationScale(partialTick);
		// Squaring keeps the scale non-negative, so the idle branch runs only when the scale is
		// exactly zero. For example, 0.5 becomes 0.25.
		attackAnimScale = attackAnimScale * attackAnimScale;

		if (attackAnimScale > 0.0F)
		{
			// This relies on rightArm's y rotation having just been set to 0.6. At a squared scale
			// of 0.25 it becomes 0.6 - 0.325 = 0.275, and at 1.0 it becomes -0.7.
			this.rightArm.f_104204_ -= 1.3F * attackAnimScale;

			// The claw halves get equal and opposite x angles. At 0.25, attackAnim is -0.375,
			// giving top 0.375 and bottom -0.375. At 1.0 both reach 0.
			float attackAnim = attackAnimScale * 0.5F - 0.5F;
			this.rightClawTop.f_104203_ = -attackAnim;
			this.rightClawBottom.f_104203_ = attackAnim;
		}
		else
		{
			// Adding 0.1 and clamping at 0 keeps the idle claws from crossing past closed, and the
			// two halves stay mirrored.
			this.rightClawTop.f_104203_ = Math.max(0.0F, animAmount + 0.1F);
			this.rightClawBottom.f_104203_ = -Math.max(0.0F, animAmount + 0.1F);
		}
	}

	/**
	 * Overwrites all three rotation axes, which is why the legs can then use += safely.
	 */
	public void setRotationAngle(ModelPart modelRenderer, float x, float y, float z)
	{
		modelRenderer.f_104203_ = x;
		modelRenderer.f_104204_ = y;
		modelRenderer.f_104205_ = z;
	}
}
