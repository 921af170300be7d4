/*
 * Builds a golem model from twelve named parts. The nose and horns hang under the head, and
 * cannon_connection hangs under the right arm, so they follow those parents. m_6973_ sets the
 * head, the legs, and one of three arm modes, keyed on isRanged(), getAttacking() and
 * getAttackTimer(). The modes are: aiming the right arm with the head, leaving the arms alone
 * while the attack timer runs, or an idle walk-and-sway. m_6839_ supplies the arm pose for
 * non-ranged golems while the timer is positive, using triangleWave. m_6002_ hands the chosen
 * side's arm to the pose stack.
 */
package com.zalrovia.blue_skies.client.models.entities.hostile;

import com.zalrovia.blue_skies.entities.hostile.boss.summons.ArtificialGolemEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;

public class ArtificialGolemModel<T extends ArtificialGolemEntity> extends ListModel<T> implements ArmedModel
{
	protected final ModelPart body;
	protected final ModelPart leftArm;
	protected final ModelPart rightArm;
	protected final ModelPart cannonConnection;
	protected final ModelPart head;
	protected final ModelPart nose;
	protected final ModelPart rightHornTop;
	protected final ModelPart rightHornBottom;
	protected final ModelPart leftHornTop;
	protected final ModelPart leftHornBottom;
	protected final ModelPart leftLeg;
	protected final ModelPart rightLeg;

	public ArtificialGolemModel(ModelPart model)
	{
		// Each name must match a string registered in createBodyLayer. Child parts are fetched
		// from their parent part, not from the root.
		this.body = model.m_171324_("body");
		this.head = model.m_171324_("head");
		this.nose = this.head.m_171324_("nose");
		this.rightHornBottom = this.head.m_171324_("right_horn_bottom");
		this.rightHornTop = this.head.m_171324_("right_horn_top");
		this.leftHornBottom = this.head.m_171324_("left_horn_bottom");
		this.leftHornTop = this.head.m_171324_("left_horn_top");

		this.rightArm = model.m_171324_("right_arm");
		this.cannonConnection = this.rightArm.m_171324_("cannon_connection");
		this.leftArm = model.m_171324_("left_arm");

		this.rightLeg = model.m_171324_("right_leg");
		this.leftLeg = model.m_171324_("left_leg");
	}

	public static LayerDefinition createBodyLayer(CubeDeformation size)
 	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 39).m_171488_(-6.5F, -1.8F, -3.0F, 13.0F, 12.0F, 6.0F, size), PartPose.m_171419_(0.0F, 1.8F, 0.0F));

		PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, size), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		head.m_171599_("nose", CubeListBuilder.m_171558_().m_171514_(24, 2).m_171480_().m_171488_(-1.0F, -5.1F, -4.0F, 2.0F, 4.0F, 2.0F, size), PartPose.m_171419_(0.0F, 2.1F, -2.0F));
		head.m_171599_("right_horn_bottom", CubeListBuilder.m_171558_().m_171514_(33, 9).m_171488_(-8.0F, -10.1F, 1.0F, 4F, 2F, 2F, size), PartPose.m_171419_(0.0F, 2.1F, -2.0F));
		head.m_171599_("right_horn_top", CubeListBuilder.m_171558_().m_171514_(33, 3).m_171488_(-8.0F, -13.1F, 1.0F, 2F, 3F, 2F, size), PartPose.m_171419_(0.0F, 2.1F, -2.0F));
		head.m_171599_("left_horn_bottom", CubeListBuilder.m_171558_().m_171514_(33, 9).m_171488_(4F, -10.1F, 1.0F, 4F, 2F, 2F, size), PartPose.m_171419_(0.0F, 2.1F, -2.0F));
		head.m_171599_("left_horn_top", CubeListBuilder.m_171558_().m_171514_(33, 3).m_171488_(6F, -13.1F, 1.0F, 2F, 3F, 2F, size), PartPose.m_171419_(0.0F, 2.1F, -2.0F));

		PartDefinition rightArm = root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(38, 19).m_171480_().m_171488_(-4.5F, -1.5F, -1.0F, 4.0F, 15.0F, 4.0F, size), PartPose.m_171419_(-6.0F, 1.5F, -1.0F));
		rightArm.m_171599_("cannon_connection", CubeListBuilder.m_171558_().m_171514_(17, 23).m_171488_(-11.0F, -19.0F, -2.5F, 5.0F, 9.0F, 5.0F, size), PartPose.m_171419_(6.0F, 22.5F, 1.0F));

		root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(0, 19).m_171488_(0.5F, -1.5F, -1.0F, 4.0F, 15.0F, 4.0F, size), PartPose.m_171419_(6.0F, 1.5F, -1.0F));

		root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(39, 41).m_171480_().m_171488_(-3.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, size), PartPose.m_171419_(-2.5F, 12.0F, 0.0F));
		root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(39, 41).m_171488_(-3.5F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, size), PartPose.m_171419_(5.0F, 12.0F, 0.0F));

		return LayerDefinition.m_171565_(mesh, 64, 64);
	}

	public Iterable<ModelPart> m_6195_()
	{
		// Only the six root parts are listed. Nose, horns and cannon_connection are reached
		// through their parents.
		return List.of(this.body, this.leftArm, this.rightArm, this.head, this.leftLeg, this.rightLeg);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		int attackTimer = entityIn.getAttackTimer();

		// Dividing by 57.29578 (about 180/π) turns an input of 45 into about 0.785.
		this.head.f_104203_ = headPitch / 57.29578F;
		this.head.f_104204_ = netHeadYaw / 57.29578F;
		// Both legs use the same expression, but the left one is shifted by Math.PI so the pair
		// alternates. The result scales with 1.4 * limbSwingAmount, so a zero amount gives 0 for
		// both.
		this.leftLeg.f_104203_ = Mth.m_14089_((float) (limbSwing * 0.6662F + Math.PI)) * 1.4F * limbSwingAmount;
		this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;

		// A ranged golem that is attacking points its right arm along the head with a -1.5 offset
		// (head 0 gives -1.5). Its left arm keeps a walk swing and sway, and the return skips the
		// other modes.
		if (entityIn.isRanged() && entityIn.getAttacking())
		{
			this.rightArm.f_104203_ = this.head.f_104203_ + -1.5F;
			this.rightArm.f_104204_ = this.head.f_104204_;
			this.rightArm.f_104205_ = 0.0F;

			this.leftArm.f_104205_ = 0.0F;
			this.leftArm.f_104204_ = 0.0F;
			// 2.0F * 0.5F leaves a net factor of 1.0 on limbSwingAmount.
			this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;

			this.leftArm.f_104205_ -= (Mth.m_14089_(ageInTicks * 0.09F) * 0.05F + 0.05F);
			this.leftArm.f_104203_ -= Mth.m_14031_(ageInTicks * 0.067F) * 0.05F;
			return;
		}

		// While the attack timer is positive, the arms are left untouched, so the values m_6839_
		// writes for melee golems are not overwritten.
		if (!(attackTimer <= 0))
		{
			return;
		}

		// The right arm is offset by 3.141593 so the two arms swing opposite each other, with a
		// net factor of 1.0 on limbSwingAmount.
		this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + 3.141593F) * 2.0F * limbSwingAmount * 0.5F;
		this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
		// These are zeroed before the += and -= below, so the sway terms do not pile up from frame
		// to frame.
		this.rightArm.f_104205_ = 0.0F;
		this.leftArm.f_104205_ = 0.0F;
		this.rightArm.f_104204_ = 0.0F;
		this.leftArm.f_104204_ = 0.0F;

		// The same sway term is added to one arm and subtracted from the other, which keeps the
		// two arms mirrored.
		this.rightArm.f_104205_ += (Mth.m_14089_(ageInTicks * 0.09F) * 0.05F + 0.05F);
		this.leftArm.f_104205_ -= (Mth.m_14089_(ageInTicks * 0.09F) * 0.05F + 0.05F);
		this.rightArm.f_104203_ += Mth.m_14031_(ageInTicks * 0.067F) * 0.05F;
		this.leftArm.f_104203_ -= Mth.m_14031_(ageInTicks * 0.067F) * 0.05F;
	}

	@Override
	public void m_6839_(T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTickTime)
	{
		// Ranged golems get no melee swing. Their arms are handled entirely in m_6973_.
		if (entitylivingbaseIn.isRanged())
		{
			return;
		}

		int attackTimer = entitylivingbaseIn.getAttackTimer();
		if (attackTimer > 0)
		{
			// Both arms get the same value, ranging from -0.5 down to -3.5. For example, a timer
			// of 10 with partialTickTime 0 gives triangleWave 1, so -2 + 1.5 = -0.5. At 5 it gives
			// -1, so the result is -3.5.
			this.rightArm.f_104203_ = -2.0F + 1.5F * this.triangleWave(attackTimer - partialTickTime, 10.0F);
			this.leftArm.f_104203_ = -2.0F + 1.5F * this.triangleWave(attackTimer - partialTickTime, 10.0F);
		}
	}

	private float triangleWave(float value, float period)
	{
		// For values in [0, period) the result runs from 1 to -1 and back. With period 10: 0 gives
		// (5 - 2.5) / 2.5 = 1, 2.5 gives 0, 5 gives -1. Java's % keeps the sign of a negative
		// value, so -2 gives (7 - 2.5) / 2.5 = 1.8, outside that range.
		return (Math.abs(value % period - period * 0.5F) - period * 0.25F) / (period * 0.25F);
	}

	public void m_6002_(HumanoidArm side, PoseStack matrix)
	{
		this.getArmForSide(side).m_104299_(matrix);
	}

	protected ModelPart getArmForSide(HumanoidArm side)
	{
		// Any value other than LEFT, null included, selects the right arm.
		return side == HumanoidArm.LEFT ? this.leftArm : this.rightArm;
	}
}
