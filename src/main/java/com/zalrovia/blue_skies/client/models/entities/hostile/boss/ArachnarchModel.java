/*
 * Builds and animates the client model for an ArachnarchEntity: a head carrying four pinser
 * pieces, a body, a butt and eight legs, each with an end segment. createBodyLayer declares the
 * named part tree with its cubes and rest poses, and the constructor pulls those same names back
 * out of a ModelPart built from it. m_6195_ hands on the top-level parts, and m_6973_ re-poses
 * them on each call from the entity's state. The leg rest rotations are written both in
 * createBodyLayer and in m_6973_, so the two sets of numbers have to stay equal or the animated
 * pose drifts from the built one.
 */
package com.zalrovia.blue_skies.client.models.entities.hostile.boss;

import com.zalrovia.blue_skies.entities.hostile.boss.ArachnarchEntity;

import java.util.List;

import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;

public class ArachnarchModel<T extends ArachnarchEntity> extends ListModel<T>
{
	/**
	 * The pinser and leg-end parts are children of head and of the legs, so they follow their
	 * parent's rotation and are never listed on their own.
	 */
	protected final ModelPart body, head, rightPinser, leftPinserEnd, rightPinserEnd, leftPinser, butt, leftLeg1, leftLegEnd1, leftLeg2;
	protected final ModelPart leftLegEnd2, leftLeg3, leftLegEnd3, leftLeg4, leftLegEnd4, rightLeg1, rightLegEnd1, rightLeg2, rightLegEnd2;
	protected final ModelPart rightLeg3, rightLegEnd3, rightLeg4, rightLegEnd4;

	/**
	 * Every string here must match a name given in createBodyLayer, and each child is looked up on
	 * its parent part rather than on the root.
	 */
	public ArachnarchModel(ModelPart model)
	{
		this.head = model.m_171324_("head");
		this.rightPinser = this.head.m_171324_("right_pinser");
		this.rightPinserEnd = this.head.m_171324_("right_pinser_end");
		this.leftPinser = this.head.m_171324_("left_pinser");
		this.leftPinserEnd = this.head.m_171324_("left_pinser_end");

		this.body = model.m_171324_("body");
		this.butt = model.m_171324_("butt");

		this.rightLeg1 = model.m_171324_("right_leg_1");
		this.rightLeg2 = model.m_171324_("right_leg_2");
		this.rightLeg3 = model.m_171324_("right_leg_3");
		this.rightLeg4 = model.m_171324_("right_leg_4");

		// These lookups need the upper legs above to be assigned first, since each end is fetched
		// from its own leg.
		this.rightLegEnd1 = this.rightLeg1.m_171324_("right_leg_end_1");
		this.rightLegEnd2 = this.rightLeg2.m_171324_("right_leg_end_2");
		this.rightLegEnd3 = this.rightLeg3.m_171324_("right_leg_end_3");
		this.rightLegEnd4 = this.rightLeg4.m_171324_("right_leg_end_4");

		this.leftLeg1 = model.m_171324_("left_leg_1");
		this.leftLeg2 = model.m_171324_("left_leg_2");
		this.leftLeg3 = model.m_171324_("left_leg_3");
		this.leftLeg4 = model.m_171324_("left_leg_4");

		this.leftLegEnd1 = this.leftLeg1.m_171324_("left_leg_end_1");
		this.leftLegEnd2 = this.leftLeg2.m_171324_("left_leg_end_2");
		this.leftLegEnd3 = this.leftLeg3.m_171324_("left_leg_end_3");
		this.leftLegEnd4 = this.leftLeg4.m_171324_("left_leg_end_4");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		// The four pinser pieces share the pose offset (0, 0, 5) inside the head. Left and right
		// cubes differ only in their x origins and the extra m_171480_ call on the right pair.
		PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.5F, -7.0F, -9.0F, 9, 9.0F, 9), PartPose.m_171419_(0.0F, 15.0F, -8));
		head.m_171599_("right_pinser", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171480_().m_171481_(-2.8F, -0.5F, -17.0F, 1, 1, 3), PartPose.m_171419_(0.0F, 0F, 5F));
		head.m_171599_("right_pinser_end", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171480_().m_171481_(-1.8F, -0.5F, -17.0F, 1, 1, 1), PartPose.m_171419_(0.0F, 0F, 5F));
		head.m_171599_("left_pinser", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171481_(1.8F, -0.5F, -17.0F, 1, 1, 3), PartPose.m_171419_(0.0F, 0F, 5F));
		head.m_171599_("left_pinser_end", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171481_(0.8F, -0.5F, -17.0F, 1, 1, 1), PartPose.m_171419_(0.0F, 0F, 5F));

		// Two boxes share one body part, each with its own texture offset: 12 by 12 by 14 at (76,
		// 16) and 14 by 14 by 7 at (86, 43).
		root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(76, 16).m_171481_(-6.0F, -9.0F, -8.0F, 12, 12, 14).m_171514_(86, 43).m_171481_(-7.0F, -10.0F, -9.0F, 14, 14.0F, 7), PartPose.m_171419_(0.0F, 15.0F, 0.0F));

		root.m_171599_("butt", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171481_(-9.0F, -8.0F, 3.0F, 18, 16F, 20), PartPose.m_171419_(0.0F, 12F, 3.0F));

		// Right legs pivot at x = -3 and left legs at x = 3, with z running -4, -2, 0, 2 from leg
		// 1 to leg 4. The three rotation values are the rest pose that m_6973_ restores each call.
		PartDefinition rightLeg1 = root.m_171599_("right_leg_1", CubeListBuilder.m_171558_().m_171514_(82, 0).m_171481_(2, 0, -1, 19, 3, 4), PartPose.m_171423_(-3, 10, -4, 0.3491F, 2.7576F, 0.7156F));
		PartDefinition rightLeg2 = root.m_171599_("right_leg_2", CubeListBuilder.m_171558_().m_171514_(82, 0).m_171481_(2, 0, -2, 19, 3, 4), PartPose.m_171423_(-3, 10, -2F, 0.0873F, 2.9845F, 0.6458F));
		PartDefinition rightLeg3 = root.m_171599_("right_leg_3", CubeListBuilder.m_171558_().m_171514_(82, 0).m_171481_(2, 0, -2, 19, 3, 4), PartPose.m_171423_(-3, 10, 0, -0.0873F, -3.0194F, 0.6458F));
		PartDefinition rightLeg4 = root.m_171599_("right_leg_4", CubeListBuilder.m_171558_().m_171514_(82, 0).m_171481_(2, 0, -3, 19, 3, 4), PartPose.m_171423_(-3, 10, 2F, -0.3491F, -2.7751F, 0.7156F));
		// Each end cube starts at x = 21, where the 19-long upper cube ends, and hangs 32 units
		// along y.
		rightLeg1.m_171599_("right_leg_end_1", CubeListBuilder.m_171558_().m_171514_(58, 0).m_171481_(21, 0, -1, 3, 32, 4), PartPose.m_171419_(0, 0, 0));
		rightLeg2.m_171599_("right_leg_end_2", CubeListBuilder.m_171558_().m_171514_(58, 0).m_171481_(21, 0, -2, 3, 32, 4), PartPose.m_171419_(0, 0, 0));
		rightLeg3.m_171599_("right_leg_end_3", CubeListBuilder.m_171558_().m_171514_(58, 0).m_171481_(21, 0, 0, 3, 32, 4), PartPose.m_171419_(0, 0, -2));
		rightLeg4.m_171599_("right_leg_end_4", CubeListBuilder.m_171558_().m_171514_(58, 0).m_171481_(21, 0, 1, 3, 32, 4), PartPose.m_171419_(0, 0, -4));

		PartDefinition leftLeg1 = root.m_171599_("left_leg_1", CubeListBuilder.m_171558_().m_171514_(82, 0).m_171481_(2, 0, -3, 19, 3, 4), PartPose.m_171423_(3, 10, -4, -0.3491F, 0.384F, -0.7156F));
		PartDefinition leftLeg2 = root.m_171599_("left_leg_2", CubeListBuilder.m_171558_().m_171514_(82, 0).m_171481_(2, 0, -2, 19, 3, 4), PartPose.m_171423_(3, 10, -2F, -0.0873F, 0.1396F, -0.6458F));
		PartDefinition leftLeg3 = root.m_171599_("left_leg_3", CubeListBuilder.m_171558_().m_171514_(82, 0).m_171481_(2, 0, -2, 19, 3, 4), PartPose.m_171423_(3, 10, 0, 0.0873F, -0.1396F, -0.6458F));
		PartDefinition leftLeg4 = root.m_171599_("left_leg_4", CubeListBuilder.m_171558_().m_171514_(82, 0).m_171481_(2, 0, -1, 19, 3, 4), PartPose.m_171423_(3, 10, 2F, 0.3491F, -0.384F, -0.7156F));
		leftLeg1.m_171599_("left_leg_end_1", CubeListBuilder.m_171558_().m_171514_(58, 0).m_171481_(21, 0, -3, 3, 32, 4), PartPose.m_171419_(0, 0, 0));
		leftLeg2.m_171599_("left_leg_end_2", CubeListBuilder.m_171558_().m_171514_(58, 0).m_171481_(21, 0, -2, 3, 32, 4), PartPose.m_171419_(0, 0, 0));
		leftLeg3.m_171599_("left_leg_end_3", CubeListBuilder.m_171558_().m_171514_(58, 0).m_171481_(21, 0, -2, 3, 32, 4), PartPose.m_171419_(0, 0, 0));
		leftLeg4.m_171599_("left_leg_end_4", CubeListBuilder.m_171558_().m_171514_(58, 0).m_171481_(21, 0, -1, 3, 32, 4), PartPose.m_171419_(0, 0, 0));

		// The 128 and 64 passed with the mesh must match the texture-offset layout used by the
		// cubes above.
		return LayerDefinition.m_171565_(mesh, 128, 64);
	}

	/**
	 * Only eleven top-level parts are returned; the pinsers and leg ends are reached through head
	 * and the legs.
	 */
	@Override
	public Iterable<ModelPart> m_6195_()
	{
		return List.of(this.body, this.head, this.butt, this.leftLeg1, this.leftLeg2, this.leftLeg3, this.leftLeg4, this.rightLeg1, this.rightLeg2, this.rightLeg3, this.rightLeg4);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// onCeiling needs both conditions: the block state at posUp must fail m_60795_, and the
		// entity must report a climbable block beside it or a ceiling lock.
		BlockPos posUp = entityIn.m_142538_().m_6630_(2);
		boolean onCeiling = !entityIn.f_19853_.m_8055_(posUp).m_60795_() && (entityIn.isBesideClimbableBlock() || entityIn.isCeilingLocked());
		boolean holding = !entityIn.m_20197_().isEmpty();

		// Both angles are scaled by 0.017453292 before use. When onCeiling is true the head's x
		// and y rotations take the opposite sign, so headPitch 30 gives about -0.52 instead of
		// 0.52.
		float finalHeadPitch = headPitch * 0.017453292F;
		float finalHeadYaw = netHeadYaw * 0.017453292F;

		this.head.f_104203_ = onCeiling ? -finalHeadPitch : finalHeadPitch;
		this.head.f_104204_ = onCeiling ? -finalHeadYaw : finalHeadYaw;

		// The walk and state offsets below are added with +=, so every leg is first reset to its
		// rest pose; without this reset the offsets would pile up across calls.
		setRotationAngle(this.rightLeg4, -0.3491F, -2.7751F, 0.7156F);
		setRotationAngle(this.rightLeg3, -0.0873F, -3.0194F, 0.6458F);
		setRotationAngle(this.rightLeg2, 0.0873F, 2.9845F, 0.6458F);
		setRotationAngle(this.rightLeg1, 0.3491F, 2.7576F, 0.7156F);

		setRotationAngle(this.leftLeg4, 0.3491F, -0.384F, -0.7156F);
		setRotationAngle(this.leftLeg3, 0.0873F, -0.1396F, -0.6458F);
		setRotationAngle(this.leftLeg2, -0.0873F, 0.1396F, -0.6458F);
		setRotationAngle(this.leftLeg1, -0.3491F, 0.384F, -0.7156F);

		// The four legs use the same formula with different phase offsets (0, pi, pi/2 and
		// 4.712389), so they move out of step. Every value is scaled by limbSwingAmount, and 0
		// leaves the rest pose unchanged.
		float legYaw4 = -(Mth.m_14089_(limbSwing * 0.6662F * 2.0F + 0.0F) * 0.4F) * limbSwingAmount;
		float legYaw3 = -(Mth.m_14089_(limbSwing * 0.6662F * 2.0F + (float) Math.PI) * 0.4F) * limbSwingAmount;
		float legYaw2 = -(Mth.m_14089_(limbSwing * 0.6662F * 2.0F + ((float) Math.PI / 2F)) * 0.4F) * limbSwingAmount;
		float legYaw1 = -(Mth.m_14089_(limbSwing * 0.6662F * 2.0F + 4.712389F) * 0.4F) * limbSwingAmount;

		// Math.abs keeps each roll term non-negative, so right legs only add roll and left legs
		// only subtract it. The roll uses half the swing rate of the yaw terms.
		float legRoll4 = Math.abs(Mth.m_14031_(limbSwing * 0.6662F + 0.0F) * 0.4F) * limbSwingAmount;
		float legRoll3 = Math.abs(Mth.m_14031_(limbSwing * 0.6662F + (float) Math.PI) * 0.4F) * limbSwingAmount;
		float legRoll2 = Math.abs(Mth.m_14031_(limbSwing * 0.6662F + ((float) Math.PI / 2F)) * 0.4F) * limbSwingAmount;
		float legRoll1 = Math.abs(Mth.m_14031_(limbSwing * 0.6662F + 4.712389F) * 0.4F) * limbSwingAmount;

		// Left legs take the negated value of their right partner, so the two sides mirror each
		// other.
		this.rightLeg4.f_104204_ += legYaw4;
		this.leftLeg4.f_104204_ += -legYaw4;
		this.rightLeg3.f_104204_ += legYaw3;
		this.leftLeg3.f_104204_ += -legYaw3;
		this.rightLeg2.f_104204_ += legYaw2;
		this.leftLeg2.f_104204_ += -legYaw2;
		// While holding, the front pair (leg 1) gets no walk motion, leaving it free for the
		// raised pose set further down.
		this.rightLeg1.f_104204_ += holding ? 0.0F : legYaw1;
		this.leftLeg1.f_104204_ += holding ? 0.0F : -legYaw1;

		this.rightLeg4.f_104205_ += legRoll4;
		this.leftLeg4.f_104205_ += -legRoll4;
		this.rightLeg3.f_104205_ += legRoll3;
		this.leftLeg3.f_104205_ += -legRoll3;
		this.rightLeg2.f_104205_ += legRoll2;
		this.leftLeg2.f_104205_ += -legRoll2;
		this.rightLeg1.f_104205_ += holding ? 0.0F : legRoll1;
		this.leftLeg1.f_104205_ += holding ? 0.0F : -legRoll1;

		// Death animation
		if (entityIn.f_20919_ > 0)
		{
			float animStartPos = 1.0F;
			float animSpeed = 0.7F;
			float animRange = 0.4F;

			// The head pitch adds 0.7 on top of the pitch already set, while butt's pitch is
			// overwritten around -0.6.
			this.head.f_104203_ += 0.7F + Mth.m_14089_(ageInTicks * 0.6F) * 0.1F;
			this.butt.f_104203_ = -0.6F + Mth.m_14089_(ageInTicks * 0.6F) * 0.1F;

			// Each leg adds about 1.0 of roll with a phase of 0 to 3 in the cosine argument.
			// rightLeg4 shares phase 0 with leftLeg1 and is negated, so mirrored legs thrash in
			// step.
			this.leftLeg1.f_104205_ += animStartPos + Mth.m_14089_(0 + ageInTicks * animSpeed) * animRange;
			this.leftLeg2.f_104205_ += animStartPos + Mth.m_14089_(3 + ageInTicks * animSpeed) * animRange;
			this.leftLeg3.f_104205_ += animStartPos + Mth.m_14089_(1 + ageInTicks * animSpeed) * animRange;
			this.leftLeg4.f_104205_ += animStartPos + Mth.m_14089_(2 + ageInTicks * animSpeed) * animRange;
			this.rightLeg1.f_104205_ += -(animStartPos + Mth.m_14089_(2 + ageInTicks * animSpeed) * animRange);
			this.rightLeg2.f_104205_ += -(animStartPos + Mth.m_14089_(1 + ageInTicks * animSpeed) * animRange);
			this.rightLeg3.f_104205_ += -(animStartPos + Mth.m_14089_(3 + ageInTicks * animSpeed) * animRange);
			this.rightLeg4.f_104205_ += -(animStartPos + Mth.m_14089_(0 + ageInTicks * animSpeed) * animRange);
		}
		else
		{
			// A stunned entity takes this branch before holding is checked, so a stunned entity
			// that is holding shows the stun pose.
			if (entityIn.isStunned())
			{
				this.head.f_104205_ = Mth.m_14031_(0.4F * ageInTicks) * 0.3F;
				this.head.f_104203_ = 0.4F;

				this.leftLeg1.f_104203_ += -0.5F;
				// Roll on the front legs is assigned with = rather than +=, which discards the
				// walk roll added earlier, while pitch is still added.
				this.leftLeg1.f_104205_ = -1.0F + Mth.m_14089_(ageInTicks * 0.2F) * 0.25F;
				this.rightLeg1.f_104203_ += 0.5F;
				this.rightLeg1.f_104205_ = 1.0F + -Mth.m_14089_(ageInTicks * 0.2F) * 0.25F;
			}
			else if (holding)
			{
				// The head is held at a fixed pitch of -0.5, replacing the look pitch and any
				// ceiling sign flip.
				this.head.f_104203_ = -0.5F;
				this.head.f_104205_ = -0.0F;

				float animAmount = Mth.m_14089_(ageInTicks * 0.1F);
				// If animAmount is 1, rotX is 1.55 and rotZ is 0.65, so the front legs tilt
				// strongly forward in pitch and the breathing term moves them by only 0.05.
				float rotX = 1.5F + animAmount * 0.05F;
				float rotZ = 0.7F - animAmount * 0.05F;

				this.leftLeg1.f_104203_ += -rotX;
				this.leftLeg1.f_104205_ = -rotZ;
				this.rightLeg1.f_104203_ += rotX;
				this.rightLeg1.f_104205_ = rotZ;
			}
			else
			{
				this.head.f_104205_ = 0.0F;
			}

			// The butt sway applies in every non-death state. It is set after the branches so that
			// the screech check below can overwrite it.
			this.butt.f_104203_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.12F;

			// While clientScreechTime is positive, the head pitch gets an extra term, and the butt
			// sways with a faster multiplier (0.6) and a larger amplitude (0.15).
			if (entityIn.clientScreechTime > 0)
			{
				this.head.f_104203_ += -(Mth.m_14089_(ageInTicks * 0.2F) * 0.12F);
				this.butt.f_104203_ = Mth.m_14089_(ageInTicks * 0.6F) * 0.15F;
			}

			// The pinser rate multiplier is 0.1 normally and 0.6 when m_20197_ is non-empty, the
			// same test as holding. The amplitude stays 0.02, and the left pieces take the negated
			// value so the pair opens and closes together.
			float animAmount = Mth.m_14089_(ageInTicks * (0.1F + (!entityIn.m_20197_().isEmpty() ? 0.5F : 0.0F))) * 0.02F;
			this.rightPinser.f_104204_ = animAmount;
			this.rightPinserEnd.f_104204_ = animAmount;
			this.leftPinser.f_104204_ = -animAmount;
			this.leftPinserEnd.f_104204_ = -animAmount;
		}
	}

	/**
	 * Sets all three rotation fields at once, with x, y and z going to f_104203_, f_104204_ and
	 * f_104205_. Translation is left as it was.
	 */
	public void setRotationAngle(ModelPart modelRenderer, float x, float y, float z)
	{
		modelRenderer.f_104203_ = x;
		modelRenderer.f_104204_ = y;
		modelRenderer.f_104205_ = z;
	}
}
